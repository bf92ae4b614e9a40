/*
 * Builds the search result for the query saved in settings, as a coroutine body. An empty query
 * gives an empty, non-fuzzy result. A one-character query keeps catalog entries by first letter
 * and sorts them with QueryComparator. Longer queries are fuzzy-matched, with a typo budget that
 * depends on length. When the previous fuzzy result's query is a prefix of the new one and the
 * budget has not grown, only the previous matches are re-scored; otherwise the whole catalog is
 * scanned.
 */
package app.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class SearchResultsSuspendLambda extends ContinuationBase implements Combiner {
   public final SearchRequest request;

   public SearchResultsSuspendLambda(SearchRequest request, Continuation continuation) {
      super(2, continuation);
      this.request = request;
   }

   @Override
   public final Continuation create(Continuation continuation, Object value) {
      return new SearchResultsSuspendLambda(this.request, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      CoroutineScope taskScope = (CoroutineScope) scope;
      // invoke binds a fresh copy to the given continuation through create and runs the body at
      // once with Unit, returning its value directly.
      return ((SearchResultsSuspendLambda) this.create((Continuation) continuation, taskScope)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure, so the search never runs on a failed
      // result.
      ResultKt.throwOnFailure(result);
      SearchRequest request = this.request;
      String query = ((SettingsRepository) request.settings).getString(request.queryKey, false);
      // A missing setting is treated as the empty query and takes the empty-result branch.
      if (query == null) {
         query = "";
      }
      int length = query.length();
      // Stays as the starting list when the single-letter filter keeps nothing.
      List matches = ChildRegistry.EMPTY;
      SearchResult searchResult;
      if (length == 0) {
         searchResult = new SearchResult(query, matches, false);
      } else {
         int queryLength = query.length();
         ItemCatalog catalog = request.catalog;
         if (queryLength == 1) {
            // A single character matches items by their first letter.
            char firstQuery = StringsKt.single(query);
            // This one set is handed to the filter and shared across the whole sequence.
            LinkedHashSet seen = new LinkedHashSet<>();
            Iterable items = catalog.items;
            Sequence itemSequence = CollectionsKt.asSequence(items);
            ItemMapper mapper = ItemMapper.INSTANCE;
            // ItemMapper expands each catalog item into its search items; the filter is lazy and
            // only runs when toCollection drains it.
            Sequence filtered = SequencesKt.filter(SequencesKt.flatMapIterable(itemSequence, mapper),
                  new FirstLetterFilter(firstQuery, seen));
            QueryComparator comparator = new QueryComparator(3, query);
            ArrayList sortedFiltered = (ArrayList) SequencesKt.toCollection(filtered, new ArrayList());
            Collections.sort(sortedFiltered, comparator);
            Iterator iterator = sortedFiltered.iterator();
            if (iterator.hasNext()) {
               Object first = iterator.next();
               // Exactly one match becomes a singleton list; two or more are copied in sorted
               // order.
               if (!iterator.hasNext()) {
                  matches = Collections.singletonList(first);
               } else {
                  ArrayList copy = new ArrayList<>();
                  matches = copy;
                  copy.add(first);
                  while (iterator.hasNext()) {
                     copy.add(iterator.next());
                  }
               }
            }
            searchResult = new SearchResult(query, matches, false);
         } else {
            // Longer queries are fuzzy-matched; the allowed typo count grows with the query length.
            int longQueryLength = query.length();
            // Starts at 2, the budget for previous queries longer than 8 characters.
            int previousBudget = 2;
            int typoBudget;
            // Budget by length, for example "abc" (3) gives 0, "settings" (8) gives 1 and
            // "bluetooth" (9) gives 2.
            if (longQueryLength <= 3) {
               typoBudget = 0;
            } else if (query.length() <= 8) {
               typoBudget = 1;
            } else {
               typoBudget = 2;
            }
            ProximityTable proximity = new ProximityTable(0);
            ArrayList chars = QueryParser.toCharList(query);
            SearchResult previousResult = request.lastResult;
            // Only fuzzy results can be refined, because empty and single-letter results are built
            // with the flag false.
            if (previousResult != null && previousResult.fuzzy) {
               String previousQuery = previousResult.query;
               // A query that extends the previous one only re-scores the previous matches.
               if (StringsKt.startsWith(query, previousQuery, false)) {
                  if (previousQuery.length() <= 3) {
                     previousBudget = 0;
                  } else if (previousQuery.length() <= 8) {
                     previousBudget = 1;
                  }
                  // Previous matches passed under the old budget. If the new budget were larger,
                  // entries rejected earlier could now match, so "abc" (0) to "abcd" (1) falls
                  // through to a full scan, while "blue" (1) to "bluet" (1) refines.
                  if (typoBudget <= previousBudget) {
                     List previousMatches = previousResult.matches;
                     int size = previousMatches.size();
                     ArrayList scored = new ArrayList<>(size);
                     for (SearchItem candidate : (List<SearchItem>) previousMatches) {
                        // Offsets are tried in order, and the break keeps only the first one that
                        // matches, so each candidate is scored at most once.
                        for (Number number : (List<Number>) candidate.entry.offsets.getValue()) {
                           int offset = number.intValue();
                           FuzzyMatch match = FuzzyMatcher.match(chars,
                                 proximity.lookup(candidate.entry.getLabel()),
                                 offset, typoBudget);
                           if (match != null) {
                              scored.add(new ScoredMatch(candidate, match, query));
                              break;
                           }
                        }
                     }
                     Collections.sort(scored);
                     int capacity = IterableUtils.sizeOrDefault(scored, 10);
                     ArrayList refined = new ArrayList<>(capacity);
                     for (ScoredMatch item : (ArrayList<ScoredMatch>) scored) {
                        refined.add(item.searchItem);
                     }
                     // Returns early, skipping the full catalog scan below.
                     return new SearchResult(query, refined, true);
                  }
               }
            }
            // Items are deduplicated by key, so only the first matching candidate for each key, in
            // catalog order, is scored.
            Set seenLabels = new LinkedHashSet<>();
            Iterable items = catalog.items;
            Sequence itemSequence = CollectionsKt.asSequence(items);
            ItemMapper mapper = ItemMapper.INSTANCE;
            // The candidates are materialized into a list so its size can set the capacity of the
            // scored list.
            List candidates = SequencesKt.toList(SequencesKt.flatMapIterable(itemSequence, mapper));
            int size = candidates.size();
            ArrayList scored = new ArrayList<>(size);
            for (SearchItem candidate : (List<SearchItem>) candidates) {
               for (Number number : (List<Number>) candidate.entry.offsets.getValue()) {
                  int offset = number.intValue();
                  FuzzyMatch match = FuzzyMatcher.match(chars,
                        proximity.lookup(candidate.entry.getLabel()), offset, typoBudget);
                  if (match != null) {
                     String key = candidate.key;
                     if (!seenLabels.contains(key)) {
                        seenLabels.add(key);
                        scored.add(new ScoredMatch(candidate, match, query));
                        break;
                     }
                  }
               }
            }
            // Sorts by ScoredMatch's own ordering before the scores are dropped.
            Collections.sort(scored);
            int capacity = IterableUtils.sizeOrDefault(scored, 10);
            ArrayList ranked = new ArrayList<>(capacity);
            for (ScoredMatch item : (ArrayList<ScoredMatch>) scored) {
               ranked.add(item.searchItem);
            }
            // The true flag lets the next, longer query refine this result instead of rescanning.
            searchResult = new SearchResult(query, ranked, true);
         }
      }
      return searchResult;
   }
}

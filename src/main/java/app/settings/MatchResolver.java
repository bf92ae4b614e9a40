/*
 * Decides whether one launcher item matches the search query and where, returning a MatchResult or
 * null. Query text that TextUtil flags as CJK must equal the item label or its container label,
 * ignoring case. A query holding a character from a CJK block goes through MatchFinder with a mode
 * set by its length. Other short queries are tried as prefixes at listed positions, and longer
 * ones through MatchFinder. The item label is always tried before the container label.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MatchResolver extends LambdaBase implements Function1<Object, Object> {
    public final SearchScope scope;
    public final QueryHolder query;
    public final QueryHolder fallbackQuery;
    public final Normalizer normalizer;
    /**
     * When true, the non-CJK paths match only against the container label; the CJK paths check the
     * item label either way.
     */
    public final boolean allowPartial;

    public MatchResolver(SearchScope scope, QueryHolder query, QueryHolder fallbackQuery, Normalizer normalizer, boolean allowPartial) {
        super(1);
        this.scope = scope;
        this.query = query;
        this.fallbackQuery = fallbackQuery;
        this.normalizer = normalizer;
        this.allowPartial = allowPartial;
    }

    @Override
    public final Object invoke(Object value) {
        LauncherItem item = (LauncherItem) value;
        boolean checkLabel = !this.allowPartial;
        SearchScope searchScope = this.scope;
        searchScope.getClass();
        QueryHolder searchQuery = this.query;
        Normalizer normalizer = this.normalizer;
        boolean hasQuery = ((String) searchQuery.text).length() != 0;
        MatchPosition matchPosition = null;
        if (hasQuery) {
            String queryText = (String) searchQuery.text;
            boolean isCjk = TextUtil.isCjkText(queryText);
            ItemContainer container = item.container;
            String label = item.label;
            // When neither equality holds, this branch falls through to the final return with
            // matchPosition still null.
            if (isCjk) {
                if (StringsKt.equals(label, queryText, true)) {
                    // The first MatchPosition argument is 0 for a hit on the item label and 1 for
                    // a hit on the container label, as in the prefix checks below.
                    return new MatchResult(item, new MatchPosition(0, 0));
                }

                if (StringsKt.equals(container.getLabel(), queryText, true)) {
                    return new MatchResult(item, new MatchPosition(1, 0));
                }
            } else {
                int mode = 1;
                int queryLength = queryText.length();
                ArrayList queryChars = (ArrayList) searchQuery.items;
                boolean check = queryChars instanceof Collection;
                // An empty character list skips the block scan and goes straight to the
                // length-based paths.
                if (!check || !queryChars.isEmpty()) {
                    Iterator chIterator = queryChars.iterator();

                    // Does any character of the query lie in a CJK block?
                    boolean hasCjk = false;
                    while (chIterator.hasNext()) {
                        int cp = ((CharInfo) chIterator.next()).codePoint;

                        Character.UnicodeBlock block = Character.UnicodeBlock.of(cp);
                        Collection cjkBlocks = CharInfo.CJK_BLOCKS;
                        boolean inCjkBlock = cjkBlocks.contains(block);

                        if (inCjkBlock) {
                            hasCjk = true;
                            break;
                        }
                    }

                    if (hasCjk) {
                        // The match mode grows with the query length.
                        if (queryLength <= 2) {
                            // For example, a 4-character query selects mode 1 and a 7-character
                            // one selects mode 2.
                            mode = 0;
                        } else if (queryLength <= 6) {
                            mode = 1;
                        } else {
                            mode = 2;
                        }

                        matchPosition = MatchFinder.find(queryChars, normalizer.normalize(label), mode);

                        if (matchPosition != null) {
                            return new MatchResult(item, matchPosition);
                        }

                        matchPosition = MatchFinder.find(queryChars, normalizer.normalize(container.getLabel()), mode);
                        if (matchPosition != null) {
                            return new MatchResult(item, matchPosition);
                        }
                        // Once a CJK character is seen, the paths below are never tried, even when
                        // both labels miss.
                        return matchPosition;
                    }
                }

                QueryHolder fallbackQuery = this.fallbackQuery;
                // Queries of up to 3 characters skip MatchFinder and only test for a prefix at
                // each listed position.
                if (queryLength <= 3) {
                    if (checkLabel) {
                        ItemContainer.Companion.getClass();

                        ItemContainer entry = ItemContainer.Companion.of(label);

                        for (int pos : (List<Integer>) entry.codes.getValue()) {

                            // The comparison ignores case; if codes for the label My App held 3,
                            // query ap would match there and yield MatchPosition(0, 3).
                            if (StringsKt.startsWith(label, queryText, pos, true)) {
                                return new MatchResult(item, new MatchPosition(0, pos));
                            }
                        }
                    }

                    for (int pos2 : (List<Integer>) container.codes.getValue()) {
                        // Unlike the label check, this uses the fallback query's text and compares
                        // case-sensitively.
                        if (StringsKt.startsWith(container.getLabel(), (String) fallbackQuery.text, pos2, false)) {
                            return new MatchResult(item, new MatchPosition(1, pos2));
                        }
                    }
                    return matchPosition;
                }

                // 4 or 5 characters give mode 0, 6 or 7 give 1, 8 to 10 give 2, and more give 3; a
                // 9-character query therefore uses mode 2.
                if (queryLength <= 5) {
                    mode = 0;
                } else if (queryLength <= 7) {
                    mode = 1;
                } else if (queryLength <= 10) {
                    mode = 2;
                } else {
                    mode = 3;
                }

                if (checkLabel) {
                    matchPosition = MatchFinder.find(queryChars, normalizer.normalize(label), mode);

                    if (matchPosition != null) {
                        return new MatchResult(item, matchPosition);
                    }
                }

                // The container label is matched with the fallback query's characters, while the
                // item label above used the main query's characters.
                matchPosition = MatchFinder.find((ArrayList) fallbackQuery.items, normalizer.normalize(container.getLabel()), mode);
                if (matchPosition != null) {
                    return new MatchResult(item, matchPosition);
                }
            }
        }

        // An empty query matches nothing.
        return matchPosition;
    }
}

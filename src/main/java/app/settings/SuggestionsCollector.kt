/*
 * Collects the owner's state flow into the receiving collector through a ChangeCollector, which is
 * given a shared boolean flag, the downstream collector and a test for "differs from the starting
 * state". Before collecting, the starting state is posted as an event unless it is the initial
 * placeholder.
 */
package app.settings

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.collectSuggestions(owner: SuggestionsController) {
    // The state value is cast, so a non-SuggestionsState value throws here before anything is
    // posted or collected.
    val initialState = owner.state.value as SuggestionsState
    if (initialState !is InitialSuggestionsState) {
        val event = SuggestionsStateEvent(initialState)
        owner.events.post(event)
    }

    val differsFromInitial: suspend (SuggestionsState) -> Boolean = { it != initialState }
    val downstream = this
    val passed = Ref.BooleanRef()

    val collector = ChangeCollector(passed, downstream, differsFromInitial)

    owner.state.collect(collector)
}

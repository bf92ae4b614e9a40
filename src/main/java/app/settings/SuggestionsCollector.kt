package app.settings

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.collectSuggestions(owner: SuggestionsController) {
    val itemJoint = owner.state.value as SuggestionsState
    // The initial state is not posted as an event; any other current state is posted once before
    // collecting.
    if (itemJoint !is InitialSuggestionsState) {
        val opened = SuggestionsStateEvent(itemJoint)
        owner.events.post(opened)
    }

    // Changes are passed on only while they differ from the state read at the start.
    val opened1: suspend (SuggestionsState) -> Boolean = { it != itemJoint }
    val values = this
    val errorInputs = Ref.BooleanRef()

    val suggestions = ChangeCollector(errorInputs, values, opened1)

    owner.state.collect(suggestions)
}

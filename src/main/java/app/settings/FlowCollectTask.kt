package app.settings

class FlowCollectTask(private val owner: FlowOwner) {

    suspend operator fun invoke() {
        // Collect suspends until the flow completes and hands each value to the EventCollector.
        owner.flow.collect(EventCollector(8, owner))
    }
}

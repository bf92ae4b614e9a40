package app.settings;

/** A unit of work handed to a processor. */
public class WorkItem {
}

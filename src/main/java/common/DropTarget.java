package common;

/**
 * A part of the home screen that items can be dropped on.
 */
public interface DropTarget {
}

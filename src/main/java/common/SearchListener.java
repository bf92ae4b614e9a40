package common;

/**
 * What search asks of the home activity.
 */
public interface SearchListener {
    boolean IeXNUbpGOVu1h17IuhQ();

    boolean o36esM88p0x6AheX82tMvHo9Zww();
}

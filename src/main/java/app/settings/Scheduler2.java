package app.settings;

/** The scheduler the options sheet's dependency bundle hands on (its delegate). */
public class Scheduler2 {
}

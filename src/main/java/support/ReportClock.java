package support;

/**
 * The time source for activation reports.
 */
public class ReportClock {

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}

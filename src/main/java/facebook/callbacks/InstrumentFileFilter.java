/*
 * A filename filter that hands each accept decision to one of six static predicates picked by
 * kind, so one class can serve several directory listings.
 */
package facebook.callbacks;

import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class InstrumentFileFilter implements FilenameFilter {
    public final int kind;

    public InstrumentFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File dir, String filename) {
        // Kinds 0 to 2 go to InstrumentUtility, 3 to ErrorReportHandler and 4 to
        // CrashlyticsReportPersistence.b. Any other value, including negatives, falls through to
        // CrashlyticsReportPersistence.d, so an unexpected kind still filters files and does not
        // throw.
        switch (kind) {
            case 0:
                return InstrumentUtility.c(dir, filename);
            case 1:
                return InstrumentUtility.b(dir, filename);
            case 2:
                return InstrumentUtility.a(dir, filename);
            case 3:
                return ErrorReportHandler.c(dir, filename);
            case 4:
                return CrashlyticsReportPersistence.b(dir, filename);
            default:
                return CrashlyticsReportPersistence.d(dir, filename);
        }
    }
}

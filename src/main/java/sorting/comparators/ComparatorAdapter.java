/*
 * One Comparator class that picks among thirteen orderings by kind. The orderings cover instrument
 * reports, report files, timeline presenters and cards, cancellations and company names. compare
 * casts both arguments to the type its kind expects and returns the delegated method's result, so
 * callers rely on the usual negative, zero or positive contract.
 */
package sorting.comparators;

import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.facebook.internal.instrument.crashreport.CrashHandler;
import com.facebook.internal.instrument.errorreport.ErrorReportData;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.telvavan.android.scoopandroid.timeline.cell.cellentrymvp.presenter.TimelineEntryPresenter;
import com.telvavan.android.scoopandroid.timeline.repo.TimelineRepo;
import com.telvavan.scoopapi.api.Cancellation;
import com.telvavan.scoopapi.api.Company;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.OldPricingQuote;
import com.telvavan.scoopapi.api.PricingQuote;
import com.telvavan.scoopapi.api.response.FlatCard;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingCard;

import java.io.File;
import java.util.Comparator;

public final class ComparatorAdapter implements Comparator {
    /**
     * Decides both the ordering and the element type. A collection sorted with this comparator
     * must hold only the type its kind expects, or sorting throws ClassCastException on the first
     * mismatched pair.
     */
    public final int kind;

    public ComparatorAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return ANRHandler.b((InstrumentData) left, (InstrumentData) right);
            case 1:
                return ((CrashHandler.Companion) null).b((InstrumentData) left, (InstrumentData) right);
            case 2:
                return ErrorReportHandler.a((ErrorReportData) left, (ErrorReportData) right);
            case 3:
                // Uses Double.compareTo, which puts -0.0 before 0.0 and NaN after every other
                // value. For example, comparing 1.5 with 2.0 gives a negative number. A null
                // element throws NullPointerException.
                return ((Double) left).compareTo((Double) right);
            case 4:
                return CrashlyticsReportPersistence.c((File) left, (File) right);
            case 5:
                return CrashlyticsReportPersistence.a((File) left, (File) right);
            case 6:
                // Kinds 6 and 9 both take TimelineEntryPresenter elements, but kind 6 orders them
                // by anchor time and kind 9 by deadline.
                return TimelineRepo.comparePresentersByAnchorTime((TimelineEntryPresenter) left, (TimelineEntryPresenter) right);
            case 7:
                return TimelineRepo.compareFlatCardsByAnchorTime((FlatCard) left, (FlatCard) right);
            case 8:
                return TimelineRepo.compareShiftWorkingCardsByDate((ShiftWorkingCard) left, (ShiftWorkingCard) right);
            case 9:
                return TimelineRepo.comparePresentersByDeadline((TimelineEntryPresenter) left, (TimelineEntryPresenter) right);
            case 10:
                return Match.compareByCreatedAt((Cancellation) left, (Cancellation) right);
            case 11:
                return OldPricingQuote.compareCompaniesByName((Company) left, (Company) right);
            // Any kind from 12 upward, or below 0, compares PricingQuote.BenefactingCompany
            // elements by name.
            default:
                return PricingQuote.compareBenefactingCompaniesByName((PricingQuote.BenefactingCompany) left, (PricingQuote.BenefactingCompany) right);
        }
    }
}

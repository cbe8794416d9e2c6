/*
 * Shows up to five address suggestions under an EditText supplied through attach and turns a
 * tapped suggestion into a full Address. attach subscribes to text changes debounced by 200 ms.
 * handleQueryChanged bumps autocompleteRequestId and either clears the cells for empty text or
 * asks GooglePlaceApi for predictions; only a response that matches the latest id and arrives
 * while attached fills the cells. Tapping a cell fetches place details with all cells disabled,
 * and onPlaceComplete writes a complete street address back into the edit text and passes it to
 * the listener. detach clears the edit text and listener so that late responses are ignored.
 */
package com.telvavan.android.scoopandroid.registration.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.telvavan.android.scoopandroid.ErrorHandler;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.cell.SimpleAddressCell;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.placesautocomplete.GooglePlaceApi;
import com.telvavan.scoopapi.api.placesautocomplete.PlaceAutocomplete;
import com.telvavan.scoopapi.exception.AddressResolveException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;

public class RegistrationAutocompleteView extends LinearLayout {
    private static final String TAG = RegistrationAutocompleteView.class.getSimpleName();
    private static final long autocompleteRequestDelay = 200;
    private AutocompleteListener listener;
    private Call<List<PlaceAutocomplete>> autocompleteCall;
    /**
     * Incremented for each handled query, and a server reply is applied only if the id it captured
     * still matches. With queries "ma" (id 4) then "mai" (id 5), a late reply for "ma" is dropped.
     */
    private int autocompleteRequestId;

    /**
     * Five rows filled in order by updateAutocompleteList. Each shown cell carries its
     * PlaceAutocomplete as its tag, which onAutocompleteSelected reads.
     */
    @BindViews({
            R.id.st_address_autocomplete_cell1, R.id.st_address_autocomplete_cell2,
            R.id.st_address_autocomplete_cell3, R.id.st_address_autocomplete_cell4,
            R.id.st_address_autocomplete_cell5})
    List<SimpleAddressCell> cells;

    @BindView(R.id.st_address_autocomplete_powered_by_google)
    ImageView poweredByGoogle;

    private EditText autocompleteEdit;

    /**
     * Checked by both server callbacks, so replies that arrive after detach do not touch the
     * views.
     */
    private boolean isAttached;

    /**
     * Calls onFinishInflate itself because this view is built in code. The AttributeSet
     * constructor leaves binding to the framework's call after XML inflation.
     */
    public RegistrationAutocompleteView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_registration_autocomplete, this);
        onFinishInflate();
    }

    public RegistrationAutocompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_registration_autocomplete, this);
    }

    public void attach(EditText autocompleteEdit,
                       AutocompleteListener listener) {
        this.autocompleteEdit = autocompleteEdit;
        this.listener = listener;
        isAttached = true;
        setVisibility(View.VISIBLE);
        setVisibility(View.VISIBLE);
        // Requests go out only after typing pauses for 200 ms, and results are handled on the main
        // thread because they update views.
        RxTextView.textChanges(autocompleteEdit)
                .debounce(200, TimeUnit.MILLISECONDS)
                .map(CharSequence::toString)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleQueryChanged);
        autocompleteEdit.setOnFocusChangeListener(
                (v, hasFocus) -> listener.onAutocompleteEditFocusChange(hasFocus));
    }

    public void detach() {
        autocompleteEdit = null;
        listener = null;
        isAttached = false;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * Step of DispatchingConsumer (kind 0); does what the subscription above does.
     */
    static void onQueryChanged(RegistrationAutocompleteView view, String query) {
        view.handleQueryChanged(query);
    }

    private void handleQueryChanged(String query) {
        // Text arriving while this view is hidden is dropped without changing the request id.
        if (getVisibility() == VISIBLE) {
            autocompleteRequestId++;
            // Empty text clears every cell and the attribution image without a request.
            if (TextUtils.isEmpty(query)) {
                updateAutocompleteList(Lists.newArrayList());
            } else {
                refreshAutocompleteFromServer(query);
            }
        }
    }

    @OnClick({
            R.id.st_address_autocomplete_cell1, R.id.st_address_autocomplete_cell2,
            R.id.st_address_autocomplete_cell3, R.id.st_address_autocomplete_cell4,
            R.id.st_address_autocomplete_cell5})
    public void onAutocompleteSelected(final SimpleAddressCell cell) {
        // Cells without a PlaceAutocomplete tag, such as hidden or cleared rows, are logged and
        // ignored.
        if (!(cell.getTag() instanceof PlaceAutocomplete)) {
            ScoopLog.logError("No autocomplete for cell");
            return;
        }
        // All cells stay disabled during the details request and are re-enabled on both success
        // and error.
        setCellsEnabled(false);
        final String placeId = String.valueOf(((PlaceAutocomplete) cell.getTag()).getPlaceId());
        cell.setProgressVisible(true);
        GooglePlaceApi.Instance.getPlaceDetails(placeId).subscribe(
                new DisposableSingleObserver<Address>() {
                    @Override
                    public void onSuccess(Address address) {
                        onPlaceComplete(address, cell.getProgressWheel());
                        setCellsEnabled(true);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Only an AddressResolveException is shown to the user; other errors are
                        // just logged.
                        if (e instanceof AddressResolveException) {
                            Dialogs.cautionScoopToast(getContext(), e.getMessage());
                        } else {
                            ErrorHandler.logError(e);
                        }
                        cell.setProgressVisible(false);
                        setCellsEnabled(true);
                    }
                });
    }

    private void onPlaceComplete(Address address, ProgressBar progressWheel) {
        // After detach, autocompleteEdit is null, so this early return also keeps the method from
        // writing to it.
        if (address == null || !isAttached) {
            progressWheel.setVisibility(GONE);
            return;
        }
        // An incomplete address clears the text and shows a toast. For a complete one, the
        // listener receives the cell's progress wheel still visible.
        if (!address.isComplete()) {
            progressWheel.setVisibility(GONE);
            autocompleteEdit.setText("");
            Dialogs.toast(getContext().getString(R.string.ob_address_not_street));
        } else {
            // this is a complete address
            autocompleteEdit.setText(address.displayString());
            if (listener != null) {
                listener.onAddressSelected(address, progressWheel);
            }
        }
    }

    private void refreshAutocompleteFromServer(String query) {
        // Captures the id at request time for the staleness check in onSuccess.
        final int requestId = autocompleteRequestId;
        GooglePlaceApi.Instance.getAutocomplete(query)
                .subscribe(new DisposableSingleObserver<List<PlaceAutocomplete>>() {
                    @Override
                    public void onSuccess(@NonNull List<PlaceAutocomplete> placeAutocompleteList) {
                        // Drops responses that arrive after detach or after a newer query.
                        if (placeAutocompleteList == null || !isAttached
                                || requestId != autocompleteRequestId) {
                            return;
                        }
                        updateAutocompleteList(placeAutocompleteList);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // just don't show list
                    }
                });
    }

    /**
     * With 3 predictions, cells 0 to 2 show them and hold them as tags, cells 3 and 4 are hidden
     * with null tags, and the attribution image shows. With an empty list, every cell and the
     * image are hidden.
     */
    private void updateAutocompleteList(List<PlaceAutocomplete> placeAutocompleteList) {
        for (int i = 0; i < cells.size(); i++) {
            SimpleAddressCell cell = cells.get(i);
            if (i < placeAutocompleteList.size()) {
                cell.display(placeAutocompleteList.get(i));
                cell.setTag(placeAutocompleteList.get(i));
                cell.setVisibility(View.VISIBLE);
            } else {
                cell.setTag(null);
                cell.setVisibility(View.GONE);
            }
        }
        if (placeAutocompleteList.size() > 0) {
            poweredByGoogle.setVisibility(VISIBLE);
        } else {
            poweredByGoogle.setVisibility(GONE);
        }
    }

    private void setCellsEnabled(boolean enabled) {
        for (SimpleAddressCell cell : cells) {
            cell.setCellEnabled(enabled);
        }
    }

    public interface AutocompleteListener {
        void onAddressSelected(Address address, ProgressBar progressWheel);
        void onAutocompleteEditFocusChange(boolean hasFocus);
    }
}

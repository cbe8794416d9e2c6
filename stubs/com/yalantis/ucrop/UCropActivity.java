// Stand-in for com.yalantis.ucrop.UCropActivity (uCrop), which Maven Central does not serve. It
// has no crop screen: it copies the source image's bytes to the destination file and finishes at
// once with RESULT_OK and the destination Uri, or with UCrop.RESULT_ERROR and the error.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.yalantis.ucrop.util.BitmapLoadUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    private static final int BUFFER_SIZE = 8192;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Uri input = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        if (input == null || output == null) {
            setResultError(new NullPointerException("Both input and output Uri must be specified"));
        } else {
            try {
                copy(input, output);
                setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
            } catch (IOException e) {
                setResultError(e);
            }
        }
        finish();
    }

    /**
     * The destination is written as a file, at the Uri's path.
     */
    private void copy(@NonNull Uri input, @NonNull Uri output) throws IOException {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = getContentResolver().openInputStream(input);
            if (inputStream == null) {
                throw new FileNotFoundException("Cannot read " + input);
            }
            outputStream = new FileOutputStream(new File(output.getPath()));
            byte[] buffer = new byte[BUFFER_SIZE];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }
        } finally {
            BitmapLoadUtils.close(outputStream);
            BitmapLoadUtils.close(inputStream);
        }
    }

    private void setResultError(@NonNull Throwable throwable) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, throwable));
    }
}

/*
 * Inflates or wraps the dev_console_endpoint_dialog layout and exposes its six ScoopButton
 * children and one EditText as public final fields. Both inflate overloads end in bind. bind looks
 * up every child by id under the given root and builds the instance only when all seven are found.
 * A missing child stops construction with a NullPointerException that names its id, so no instance
 * ever holds a null view.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class DevConsoleEndpointDialogBinding implements ViewBinding {
  /**
   * The root given to bind, handed back by getRoot. It is only cast and is never looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScoopButton devConsoleCustom;

  @NonNull
  public final EditText devConsoleCustomText;

  @NonNull
  public final ScoopButton devConsoleDev2;

  @NonNull
  public final ScoopButton devConsoleMock;

  @NonNull
  public final ScoopButton devConsoleProduction;

  @NonNull
  public final ScoopButton devConsoleProxyServer;

  @NonNull
  public final ScoopButton devConsoleStaging;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private DevConsoleEndpointDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ScoopButton devConsoleCustom, @NonNull EditText devConsoleCustomText,
      @NonNull ScoopButton devConsoleDev2, @NonNull ScoopButton devConsoleMock,
      @NonNull ScoopButton devConsoleProduction, @NonNull ScoopButton devConsoleProxyServer,
      @NonNull ScoopButton devConsoleStaging) {
    this.rootView = rootView;
    this.devConsoleCustom = devConsoleCustom;
    this.devConsoleCustomText = devConsoleCustomText;
    this.devConsoleDev2 = devConsoleDev2;
    this.devConsoleMock = devConsoleMock;
    this.devConsoleProduction = devConsoleProduction;
    this.devConsoleProxyServer = devConsoleProxyServer;
    this.devConsoleStaging = devConsoleStaging;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevConsoleEndpointDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached, so the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevConsoleEndpointDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent. A non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.dev_console_endpoint_dialog, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null because addView
      // is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevConsoleEndpointDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // After a break, id holds the first id that failed in the order below. If dev_console_mock and
    // dev_console_staging were both absent, the message would name dev_console_mock.
    missingId: {
      id = R.id.dev_console_custom;
      ScoopButton devConsoleCustom = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleCustom == null) {
        break missingId;
      }

      id = R.id.dev_console_custom_text;
      EditText devConsoleCustomText = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleCustomText == null) {
        break missingId;
      }

      id = R.id.dev_console_dev2;
      ScoopButton devConsoleDev2 = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleDev2 == null) {
        break missingId;
      }

      id = R.id.dev_console_mock;
      ScoopButton devConsoleMock = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleMock == null) {
        break missingId;
      }

      id = R.id.dev_console_production;
      ScoopButton devConsoleProduction = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleProduction == null) {
        break missingId;
      }

      id = R.id.dev_console_proxy_server;
      ScoopButton devConsoleProxyServer = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleProxyServer == null) {
        break missingId;
      }

      id = R.id.dev_console_staging;
      ScoopButton devConsoleStaging = ViewBindings.findChildViewById(rootView, id);
      if (devConsoleStaging == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all seven
      // children were found.
      return new DevConsoleEndpointDialogBinding((LinearLayout) rootView, devConsoleCustom,
          devConsoleCustomText, devConsoleDev2, devConsoleMock, devConsoleProduction,
          devConsoleProxyServer, devConsoleStaging);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

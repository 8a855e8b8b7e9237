/*
 * Binds the settings layout. bind looks up the header and bottom containers, three labels, the
 * settings list and a divider under the given root. It builds the binding only if none of these is
 * missing. A missing id ends the lookup at once with a NullPointerException naming that id. A root
 * that is not a CommonView fails the cast on the way to the constructor.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.cyvator.cyclebar.R;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonRecyclerView;
import com.cyvator.xpass.common.CommonView;

public final class SettingsBinding implements ViewBinding {
   private final CommonView rootView;

   public final CommonView bottomContainer;

   public final CommonView headerContainer;

   public final CommonLabel emailLabel;

   public final CommonLabel nameLabel;

   public final CommonLabel xpassLabel;

   public final CommonRecyclerView settingsList;

   public final View line;

   private SettingsBinding(CommonView rootView, CommonView bottomContainer,
       CommonView headerContainer, CommonLabel emailLabel, CommonLabel nameLabel,
       CommonLabel xpassLabel, CommonRecyclerView settingsList, View line) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.headerContainer = headerContainer;
    this.emailLabel = emailLabel;
    this.nameLabel = nameLabel;
    this.xpassLabel = xpassLabel;
    this.settingsList = settingsList;
    this.line = line;
  }

  @Override
  public CommonView getRoot() {
    return rootView;
  }

  /**
   * Example: if the layout lacks lblXpass, the first four lookups pass and the fifth returns null.
   * The method then throws with lblXpass's resource name, and rvSettings and vLine are not
   * checked.
   */
  public static SettingsBinding bind(View rootView) {
    View view;
    int id;
    missingId: {
      id = R.id.containerBottom;
      CommonView bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.containerHeader;
      CommonView headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.lblEmail;
      CommonLabel emailLabel = rootView.findViewById(id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.lblName;
      CommonLabel nameLabel = rootView.findViewById(id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.lblXpass;
      CommonLabel xpassLabel = rootView.findViewById(id);
      if (xpassLabel == null) {
        break missingId;
      }

      id = R.id.rvSettings;
      CommonRecyclerView settingsList = rootView.findViewById(id);
      if (settingsList == null) {
        break missingId;
      }

      id = R.id.vLine;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // view only aliases rootView; the cast to CommonView happens in the constructor call below.
      view = rootView;
      return new SettingsBinding((CommonView) view, bottomContainer, headerContainer, emailLabel, nameLabel, xpassLabel, settingsList, line);
    }
    // Runs only when a null check has broken out of the block; id still holds the failing lookup's
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

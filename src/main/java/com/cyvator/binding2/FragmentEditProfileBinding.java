/*
 * Binds an edit-profile form to a PersonalInfoViewModel and routes its clicks to
 * PersonalInfoCallbacks. Values flow out through executeBindings, which reads view-model getters
 * for the bits set in dirtyFlags and pushes the results into the inherited views. Values flow back
 * through the inverse listeners, which copy typed text and the switch state into the view model's
 * setters. dirtyFlags is shared state guarded by synchronized(this): setters, invalidateAll and
 * onPersonalInfoChanged OR bits in, and executeBindings takes them and clears them. Two included
 * bindings, the app bar and the error layout, are invalidated, checked and executed alongside this
 * one.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyvator.account.CountryOption;
import com.cyvator.account.PersonalInfoCallbacks;
import com.cyvator.account.PersonalInfoViewModel;
import com.cyvator.binding.BindingAdapters;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;
import com.cyvator.ui.clicks.PositionClickListener;
import com.cyvator.widget.XpoInputLayout;

public class FragmentEditProfileBinding extends AccountFormBinding
	implements PositionClickListener.ItemClickCallback {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		// Declares 31 binding slots; the included app bar fills slot 22 under the view at slot 1,
		// and the included error layout fills slot 23 under slot 20.
		sIncludes = new ViewDataBinding.IncludedLayouts(
			31);
		sIncludes.setIncludes(
			1,
			new String[]{"layout_greeting_appbar"},
			new int[]{22},
			new int[]{R.layout.layout_greeting_appbar});
		sIncludes.setIncludes(
			20,
			new String[]{"layout_error"},
			new int[]{23},
			new int[]{R.layout.layout_error});
		// Views that carry only an id are found through this map and placed in slots 24 to 30,
		// after the tagged views and the two includes.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(
			R.id.personal_text_view,
			24);
		sViewsWithIds.put(
			R.id.first_name_input,
			25);
		sViewsWithIds.put(
			R.id.last_name_input,
			26);
		sViewsWithIds.put(
			R.id.dob_input_layout,
			27);
		sViewsWithIds.put(
			R.id.zip_input_layout,
			28);
		sViewsWithIds.put(
			R.id.fitness_text_view,
			29);
		sViewsWithIds.put(
			R.id.gender_input_layout,
			30);
	}

	private final FrameLayout rootFrame;
	private final GreetingAppBarBinding greetingAppBar;
	private final FrameLayout formFrame;
	private final ProgressBar progressBar;
	private final NestedScrollView formScroll;
	private final FrameLayout errorFrame;
	private final LayoutErrorBinding errorLayout;
	private final ProgressBar loadingIndicator;
	private final View.OnClickListener backListener;
	private final View.OnClickListener retryListener;
	private final View.OnClickListener dobClickListener;
	private final View.OnClickListener saveClickListener;
	/**
	 * Each inverse listener below copies one widget's current text into one view-model setter when
	 * the text watcher installed in executeBindings reports a change; with no view model set, the
	 * edit is dropped. This one stores passwordEdit's text as the last name.
	 */
	private InverseBindingListener lastNameWatcher = new InverseBindingListener() {
		@Override
		public void onChange() {

			String value = TextViewBindingAdapter.getTextString(passwordEdit);
			PersonalInfoViewModel viewModel = mAccountState;
			if (viewModel != null) {

				viewModel.setLastName(value);
			}
		}
	};
	/**
	 * Stores newPasswordEdit's text as the view model's email.
	 */
	private InverseBindingListener emailWatcher = new InverseBindingListener() {
		@Override
		public void onChange() {

			String value = TextViewBindingAdapter.getTextString(newPasswordEdit);
			PersonalInfoViewModel viewModel = mAccountState;
			if (viewModel != null) {

				viewModel.setEmail(value);
			}
		}
	};
	/**
	 * The switch shows the inverse of isEditable, so the checked state is negated again before it
	 * is written back; checking the switch sets editable to false.
	 */
	private InverseBindingListener editSwitchListener = new InverseBindingListener() {
		@Override
		public void onChange() {

			boolean checked = rememberSwitch.isChecked();
			PersonalInfoViewModel viewModel = mAccountState;
			if (viewModel != null) {

				viewModel.setEditable(!checked);
			}
		}
	};
	/**
	 * Stores nameEdit's text as the first name.
	 */
	private InverseBindingListener firstNameWatcher = new InverseBindingListener() {
		@Override
		public void onChange() {

			String value = TextViewBindingAdapter.getTextString(nameEdit);
			PersonalInfoViewModel viewModel = mAccountState;
			if (viewModel != null) {

				viewModel.setFirstName(value);
			}
		}
	};
	/**
	 * Stores extraEdit's text as the country code.
	 */
	private InverseBindingListener countryCodeWatcher = new InverseBindingListener() {
		@Override
		public void onChange() {

			String value = TextViewBindingAdapter.getTextString(extraEdit);
			PersonalInfoViewModel viewModel = mAccountState;
			if (viewModel != null) {

				viewModel.setCountryCode(value);
			}
		}
	};
	/**
	 * Stores phoneEdit's text as the city.
	 */
	private InverseBindingListener cityWatcher = new InverseBindingListener() {
		@Override
		public void onChange() {

			String value = TextViewBindingAdapter.getTextString(phoneEdit);
			PersonalInfoViewModel viewModel = mAccountState;
			if (viewModel != null) {

				viewModel.setCity(value);
			}
		}
	};
	/**
	 * Stores notesEdit's text as the address.
	 */
	private InverseBindingListener addressWatcher = new InverseBindingListener() {
		@Override
		public void onChange() {

			String value = TextViewBindingAdapter.getTextString(notesEdit);
			PersonalInfoViewModel viewModel = mAccountState;
			if (viewModel != null) {

				viewModel.setAddress(value);
			}
		}
	};
	/**
	 * Holds one bit per group of views to refresh: bit 0 (1) when the view model is replaced or
	 * reports all fields changed, bit 1 (2) when the callbacks change, bits 2 to 21 for single
	 * properties, and bit 22 (0x400000) for a full pass. Starts with every bit set and is replaced
	 * by bit 22 alone when the constructor calls invalidateAll.
	 */
	private long dirtyFlags = -1L;

	public FragmentEditProfileBinding(
		DataBindingComponent bindingComponent,
		View root) {
		// mapBindings walks the inflated tree and returns the 31-slot array that the private
		// constructor casts from.
		this(
			bindingComponent,
			root,
			mapBindings(
				bindingComponent,
				root,
				31,
				sIncludes,
				sViewsWithIds));
	}

	private FragmentEditProfileBinding(
		DataBindingComponent bindingComponent,
		View root,
		Object[] bindings) {
		// localFieldCount is 1 because only the view model, as local field 0, is observed; the
		// slots passed here become the inherited view fields.
		super(
			bindingComponent,
			root,
			1,
			(CoordinatorLayout) bindings[1],
			(EditText) bindings[10],
			(XpoInputLayout) bindings[27],
			(EditText) bindings[8],
			(XpoInputLayout) bindings[25],
			(TextView) bindings[29],
			(EditText) bindings[16],
			(XpoInputLayout) bindings[30],
			(EditText) bindings[9],
			(XpoInputLayout) bindings[26],
			(TextView) bindings[4],
			(TextView) bindings[3],
			(Switch) bindings[5],
			(Button) bindings[18],
			(TextView) bindings[24],
			(EditText) bindings[7],
			(XpoInputLayout) bindings[6],
			(EditText) bindings[15],
			(XpoInputLayout) bindings[14],
			(EditText) bindings[13],
			(XpoInputLayout) bindings[12],
			(EditText) bindings[11],
			(XpoInputLayout) bindings[28]);
		// Fails early if the binding component lacks the app adapters, which executeBindings calls
		// for submitButton.
		this.ensureBindingComponentIsNotNull(BindingAdapters.class);
		// mapBindings located these views by their binding tags, so the tags are cleared once the
		// views are held.
		this.rootLayout.setTag(null);
		this.emailEdit.setTag(null);
		this.passwordEdit.setTag(null);
		this.confirmEdit.setTag(null);
		this.newPasswordEdit.setTag(null);
		this.hintText.setTag(null);
		this.footerText.setTag(null);
		this.rememberSwitch.setTag(null);
		this.rootFrame = (FrameLayout) bindings[0];
		this.rootFrame.setTag(null);
		this.greetingAppBar = (GreetingAppBarBinding) bindings[22];
		// Registering the included binding as contained lets it share this binding's lifecycle
		// owner.
		this.setContainedBinding(this.greetingAppBar);
		this.formFrame = (FrameLayout) bindings[17];
		this.formFrame.setTag(null);
		this.progressBar = (ProgressBar) bindings[19];
		this.progressBar.setTag(null);
		this.formScroll = (NestedScrollView) bindings[2];
		this.formScroll.setTag(null);
		this.errorFrame = (FrameLayout) bindings[20];
		this.errorFrame.setTag(null);
		this.errorLayout = (LayoutErrorBinding) bindings[23];
		this.setContainedBinding(this.errorLayout);
		this.loadingIndicator = (ProgressBar) bindings[21];
		this.loadingIndicator.setTag(null);
		this.submitButton.setTag(null);
		this.nameEdit.setTag(null);
		this.nameLayout.setTag(null);
		this.extraEdit.setTag(null);
		this.phoneLayout.setTag(null);
		this.phoneEdit.setTag(null);
		this.extraLayout.setTag(null);
		this.notesEdit.setTag(null);
		this.setRootTag(root);
		// The id each listener carries is what onItemClick switches on.
		this.backListener = new PositionClickListener(
			this,
			1);
		this.retryListener = new PositionClickListener(
			this,
			4);
		this.dobClickListener = new PositionClickListener(
			this,
			2);
		this.saveClickListener = new PositionClickListener(
			this,
			3);
		// Runs last because invalidateAll touches greetingAppBar and errorLayout, which are
		// assigned above.
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces the flags rather than ORing them in: bit 22 is in every mask
			// executeBindings tests, so one pass re-reads every value and also runs the one-time
			// listener setup.
			this.dirtyFlags = 4194304L;
		}

		// Included layouts keep their own flags, so they are invalidated separately.
		this.greetingAppBar.invalidateAll();
		this.errorLayout.invalidateAll();
		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any set bit counts as pending, including the callbacks bit that no view reads.
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}

		if (this.greetingAppBar.hasPendingBindings()) {
			return true;
		}
		if (this.errorLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void setAccountState(
		PersonalInfoViewModel viewModel) {

		// Moves the change listener from the old view model to the new one in local field 0, so
		// onFieldChange hears only the current instance.
		this.updateRegistration(
			0,
			viewModel);
		this.mAccountState = viewModel;
		synchronized (this) {
			// Bit 0 is in every mask, so a new view model refreshes every bound view.
			this.dirtyFlags =
				this.dirtyFlags |
					1L;
		}

		this.notifyPropertyChanged(239);
		super.requestRebind();
	}

	@Override
	public void setAccountInfo(PersonalInfoCallbacks callbacks) {
		this.mAccountInfo = callbacks;
		synchronized (this) {
			// Bit 1 is left out of the 0x7ffffd mask and of every later mask, so the pass it
			// triggers changes no view; the callbacks are read fresh in onItemClick on each click.
			this.dirtyFlags =
				this.dirtyFlags |
					2L;
		}

		this.notifyPropertyChanged(119);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(
		int localFieldId,
		Object object,
		int fieldId) {

		// Local field 0 is the view model registered in setAccountState; returning true asks the
		// framework to schedule a rebind, and false ignores the change.
		switch (localFieldId) {
			case 0: {

				return this.onPersonalInfoChanged(
					(PersonalInfoViewModel) object,
					fieldId);
			}
		}
		return false;
	}

	private boolean onPersonalInfoChanged(
		PersonalInfoViewModel viewModel,
		int fieldId) {

		// Field id 0 is the Observable convention for all properties changed, so it sets bit 0 and
		// refreshes everything. Other ids map to the bits of the views that read that property.
		// For example, 354 sets 2048 (0x800), which only the 0x400801 mask picks up, so only
		// notesEdit's address is re-read and set.
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags =
					this.dirtyFlags |
						1L;
				return true;
			}
		}
		else if (fieldId == 226) {
			// 131076 is 0x20000 plus 4, so this one property refreshes both the loading indicator
			// (mask 0x420001) and the form visibility (mask 0x400005).
			synchronized (this) {
				this.dirtyFlags =
					this.dirtyFlags |
						131076L;
				return true;
			}
		}
		else if (fieldId == 68) {
			synchronized (this) {
				this.dirtyFlags =
					this.dirtyFlags |
						4L;
				return true;
			}
		}
		else if (fieldId == 95) {
			// 68 is 0x40 plus 4, covering the saving state and the form visibility.
			synchronized (this) {
				this.dirtyFlags =
					this.dirtyFlags |
						68L;
				return true;
			}
		}
		else if (fieldId == 221) {
			synchronized (this) {
				this.dirtyFlags =
					this.dirtyFlags |
						8L;
				return true;
			}
		}
		else if (fieldId == 143) {
			synchronized (this) {
				this.dirtyFlags =
					this.dirtyFlags |
						16L;
				return true;
			}
		}
		else if (fieldId == 270) {
			synchronized (this) {
				this.dirtyFlags =
					this.dirtyFlags |
						32L;
				return true;
			}
		}
		else if (fieldId == 258) {
			synchronized (this) {
				this.dirtyFlags =
					this.dirtyFlags |
						262144L;
				return true;
			}
		}
		else if (fieldId == 107) {
			// 65664 is 0x10000 plus 0x80, covering the save button's enabled state and
			// passwordEdit's last name.
			synchronized (this) {
				this.dirtyFlags =
					this.dirtyFlags |
						65664L;
				return true;
			}
		}
		else if (fieldId == 252) {
			synchronized (this) {
				this.dirtyFlags =
					this.dirtyFlags |
						256L;
				return true;
			}
		}
		else if (fieldId == 219) {
			// 66048 is 0x10000 plus 0x200, covering the save button's enabled state and
			// newPasswordEdit's email.
			synchronized (this) {
				this.dirtyFlags =
					this.dirtyFlags |
						66048L;
				return true;
			}
		}
		else if (fieldId == 24) {
			synchronized (this) {
				this.dirtyFlags =
					this.dirtyFlags |
						1024L;
				return true;
			}
		}
		else if (fieldId == 354) {
			synchronized (this) {
				this.dirtyFlags =
					this.dirtyFlags |
						2048L;
				return true;
			}
		}
		else if (fieldId == 341) {
			synchronized (this) {
				this.dirtyFlags =
					this.dirtyFlags |
						4096L;
				return true;
			}
		}
		else if (fieldId == 352) {
			// Shares bit 4096 with id 341, so either change refreshes the weight unit label.
			synchronized (this) {
				this.dirtyFlags =
					this.dirtyFlags |
						4096L;
				return true;
			}
		}
		else if (fieldId == 351) {
			synchronized (this) {
				this.dirtyFlags =
					this.dirtyFlags |
						8192L;
				return true;
			}
		}
		else if (fieldId == 276) {
			synchronized (this) {
				this.dirtyFlags =
					this.dirtyFlags |
						16384L;
				return true;
			}
		}
		else if (fieldId == 114) {
			synchronized (this) {
				this.dirtyFlags =
					this.dirtyFlags |
						32768L;
				return true;
			}
		}
		else if (fieldId == 338) {
			// Ids 338, 36 and 344 all set 0x10000, which only re-evaluates canSave for the submit
			// button.
			synchronized (this) {
				this.dirtyFlags =
					this.dirtyFlags |
						65536L;
				return true;
			}
		}
		else if (fieldId == 36) {
			synchronized (this) {
				this.dirtyFlags =
					this.dirtyFlags |
						65536L;
				return true;
			}
		}
		else if (fieldId == 344) {
			synchronized (this) {
				this.dirtyFlags =
					this.dirtyFlags |
						65536L;
				return true;
			}
		}
		// Unknown ids are ignored and cause no rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		long flags;
		synchronized (this) {
			// Flags are taken and cleared under the lock, so changes that arrive during this pass
			// set fresh bits for the next pass instead of being lost.
			flags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		// Both variables are read once, so every step of the pass sees the same instances.
		PersonalInfoViewModel viewModel = this.mAccountState;
		PersonalInfoCallbacks callbacks = this.mAccountInfo;
		boolean saving = false;
		boolean premium;
		boolean contentVisible;
		boolean loading;
		boolean errorVisible;
		String lastName;
		boolean personalInfoEnabled;
		String email;
		String birthDate;
		boolean switchChecked;
		String weightUnitLabel;
		String countryCode;
		String countryName;
		boolean fieldsEnabled;
		String address;
		String city;
		String firstName;
		boolean saveEnabled;

		// 0x7ffffd is bits 0 to 22 except bit 1, so when only the callbacks bit is set, every
		// value falls to the defaults below and no view block runs. Inside this branch, each
		// getter runs only when its own bit, bit 0 or bit 22 is set; with no view model, strings
		// become null and booleans false.
		if ((flags & 0x7ffffdL) != 0L) {
			if ((flags & 0x400801L) != 0L && viewModel != null) {
				address = viewModel.getAddress();
			}
			else {
				address = null;
			}
			if ((flags & 0x400041L) != 0L) {
				if (viewModel != null) {
					saving = viewModel.isSaving();
				}
				else {
					saving = false;
				}
				// Edits are enabled only while not saving; for example, isSaving() returning true
				// gives saving true and fieldsEnabled false.
				fieldsEnabled = !saving;
			}
			else {
				saving = false;
				fieldsEnabled = false;
			}
			if ((flags & 0x400021L) != 0L && viewModel != null) {
				firstName = viewModel.getFirstName();
			}
			else {
				firstName = null;
			}
			if ((flags & 0x400081L) != 0L && viewModel != null) {
				lastName = viewModel.getLastName();
			}
			else {
				lastName = null;
			}
			if ((flags & 0x402001L) != 0L && viewModel != null) {
				city = viewModel.getCity();
			}
			else {
				city = null;
			}
			if ((flags & 0x400101L) != 0L && viewModel != null) {
				personalInfoEnabled = viewModel.canEditPersonalInfo();
			}
			else {
				personalInfoEnabled = false;
			}
			if ((flags & 0x400201L) != 0L && viewModel != null) {
				email = viewModel.getEmail();
			}
			else {
				email = null;
			}
			// read without binding the result
			if ((flags & 0x600001L) != 0L && viewModel != null) {
				viewModel.getProfile();
			}
			if ((flags & 0x400401L) != 0L && viewModel != null) {
				birthDate = viewModel.getFormattedBirthDate();
			}
			else {
				birthDate = null;
			}
			if ((flags & 0x400011L) != 0L) {
				// With no view model, isEditable counts as false, so the switch ends up checked.
				switchChecked = !(viewModel != null ? viewModel.isEditable() : false);
			}
			else {
				switchChecked = false;
			}
			if ((flags & 0x410001L) != 0L && viewModel != null) {
				saveEnabled = viewModel.canSave();
			}
			else {
				saveEnabled = false;
			}
			if ((flags & 0x400009L) != 0L && viewModel != null) {
				premium = viewModel.isPremium();
			}
			else {
				premium = false;
			}
			if ((flags & 0x401001L) != 0L && viewModel != null) {
				weightUnitLabel = viewModel.getWeightUnitLabel();
			}
			else {
				weightUnitLabel = null;
			}
			// read without binding the result
			if ((flags & 0x480001L) != 0L && viewModel != null) {
				viewModel.getOriginalProfile();
			}
			if ((flags & 0x404001L) != 0L && viewModel != null) {
				countryCode = viewModel.getCountryCode();
			}
			else {
				countryCode = null;
			}
			if ((flags & 0x408001L) != 0L) {
				CountryOption country;
				if (viewModel != null) {
					country = viewModel.getSelectedCountry();
				}
				else {
					country = null;
				}
				// The country's toString supplies the text; a missing view model or no selected
				// country gives null.
				if (country != null) {
					countryName = country.toString();
				}
				else {
					countryName = null;
				}
			}
			else {
				countryName = null;
			}
			// read without binding the result
			if ((flags & 0x500001L) != 0L && viewModel != null) {
				viewModel.isSaving();
			}
			if ((flags & 0x400005L) != 0L && viewModel != null) {
				contentVisible = viewModel.isIdle();
			}
			else {
				contentVisible = false;
			}
			loading = (flags & 0x420001L) != 0L && viewModel != null ? viewModel.isLoading() : false;
			if ((flags & 0x440001L) != 0L && viewModel != null) {
				errorVisible = viewModel.isErrorVisible();
			}
			else {
				errorVisible = false;
			}
		}
		else {
			// No view group is flagged in this case, so these defaults are never applied; they
			// only satisfy definite assignment.
			address = null;
			firstName = null;
			email = null;
			birthDate = null;
			lastName = null;
			city = null;
			weightUnitLabel = null;
			countryCode = null;
			countryName = null;
			personalInfoEnabled = false;
			fieldsEnabled = false;
			saveEnabled = false;
			switchChecked = false;
			errorVisible = false;
			premium = false;
			contentVisible = false;
			loading = false;
		}

		// one-time setup on the first (full) binding pass
		if ((flags & 0x400000L) != 0L) {
			// Taps on this field reach onItemClick with id 2.
			this.emailEdit.setOnClickListener(
				this.dobClickListener);
			// Null before, on and after hooks leave only the inverse listener, which pushes each
			// edit back into the view model.
			TextViewBindingAdapter.BeforeTextChanged beforeTextChanged = null;
			TextViewBindingAdapter.OnTextChanged onTextChanged = null;
			TextViewBindingAdapter.AfterTextChanged afterTextChanged = null;
			TextViewBindingAdapter.setTextWatcher(
				this.passwordEdit,
				beforeTextChanged,
				onTextChanged,
				afterTextChanged,
				this.lastNameWatcher);
			TextViewBindingAdapter.setTextWatcher(
				this.newPasswordEdit,
				beforeTextChanged,
				onTextChanged,
				afterTextChanged,
				this.emailWatcher);
			CompoundButtonBindingAdapter.setListeners(
				this.rememberSwitch,
				null,
				this.editSwitchListener);
			// The title, retry text and message come from string resources and are set once, on
			// the full pass.
			this.greetingAppBar.setBackListener(
				this.backListener);
			this.greetingAppBar.setTitle(
				this.getRoot().getResources().getString(
					R.string.edit_profile_title));
			this.errorLayout.setButtonText(
				this.getRoot().getResources().getString(
					R.string.retry));
			this.errorLayout.setMessage(
				this.getRoot().getResources().getString(
					R.string.error_generic_subtitle));
			this.errorLayout.setRetryClickListener(
				this.retryListener);
			this.submitButton.setOnClickListener(
				this.saveClickListener);
			TextViewBindingAdapter.setTextWatcher(
				this.nameEdit,
				beforeTextChanged,
				onTextChanged,
				afterTextChanged,
				this.firstNameWatcher);
			TextViewBindingAdapter.setTextWatcher(
				this.extraEdit,
				beforeTextChanged,
				onTextChanged,
				afterTextChanged,
				this.countryCodeWatcher);
			// These two layouts' visibility depends only on boolean resources, so it is set on the
			// full pass and never on a property change.
			this.phoneLayout.setVisibility(
				ViewVisibility.toVisibility(
					this.phoneLayout.getResources().getBoolean(
						R.bool.show_shoe_sizes)));
			TextViewBindingAdapter.setTextWatcher(
				this.phoneEdit,
				beforeTextChanged,
				onTextChanged,
				afterTextChanged,
				this.cityWatcher);
			this.extraLayout.setVisibility(
				ViewVisibility.toVisibility(
					this.extraLayout.getResources().getBoolean(
						R.bool.show_weight_field)));
			TextViewBindingAdapter.setTextWatcher(
				this.notesEdit,
				beforeTextChanged,
				onTextChanged,
				afterTextChanged,
				this.addressWatcher);
		}
		if ((flags & 0x400401L) != 0L) {
			TextViewBindingAdapter.setText(
				this.emailEdit,
				birthDate);
		}
		// The birth-date, last-name and email fields follow canEditPersonalInfo, while the other
		// text fields follow the saving state below.
		if ((flags & 0x400101L) != 0L) {
			this.emailEdit.setEnabled(personalInfoEnabled);
			this.passwordEdit.setEnabled(personalInfoEnabled);
			this.newPasswordEdit.setEnabled(personalInfoEnabled);
		}
		if ((flags & 0x400081L) != 0L) {
			TextViewBindingAdapter.setText(
				this.passwordEdit,
				lastName);
		}
		if ((flags & 0x408001L) != 0L) {
			TextViewBindingAdapter.setText(
				this.confirmEdit,
				countryName);
		}
		if ((flags & 0x400041L) != 0L) {
			this.confirmEdit.setEnabled(fieldsEnabled);
			// While saving, the progress bar shows, the submit button is made invisible through
			// the binding component's app adapter, and confirmEdit and four other edits are
			// disabled.
			this.progressBar.setVisibility(ViewVisibility.toVisibility(saving));
			this.mBindingComponent.getAppBindingAdapters().setInvisible(
				this.submitButton,
				saving);
			this.nameEdit.setEnabled(fieldsEnabled);
			this.extraEdit.setEnabled(fieldsEnabled);
			this.phoneEdit.setEnabled(fieldsEnabled);
			this.notesEdit.setEnabled(fieldsEnabled);
		}
		if ((flags & 0x400201L) != 0L) {
			TextViewBindingAdapter.setText(
				this.newPasswordEdit,
				email);
		}
		if ((flags & 0x400009L) != 0L) {
			// The premium flag shows or hides the hint, footer, switch and name layout together.
			this.hintText.setVisibility(ViewVisibility.toVisibility(premium));
			this.footerText.setVisibility(ViewVisibility.toVisibility(premium));
			this.rememberSwitch.setVisibility(ViewVisibility.toVisibility(premium));
			this.nameLayout.setVisibility(ViewVisibility.toVisibility(premium));
		}
		if ((flags & 0x400011L) != 0L) {
			CompoundButtonBindingAdapter.setChecked(
				this.rememberSwitch,
				switchChecked);
		}
		if ((flags & 0x400005L) != 0L) {
			this.formFrame.setVisibility(ViewVisibility.toVisibility(contentVisible));
			this.formScroll.setVisibility(ViewVisibility.toVisibility(contentVisible));
		}
		if ((flags & 0x440001L) != 0L) {
			this.errorLayout.setVisible(errorVisible);
		}
		if ((flags & 0x420001L) != 0L) {
			this.loadingIndicator.setVisibility(
				ViewVisibility.toVisibility(loading));
		}
		if ((flags & 0x410001L) != 0L) {
			// Separate from the saving visibility above, canSave alone decides whether the button
			// is enabled.
			this.submitButton.setEnabled(saveEnabled);
		}
		if ((flags & 0x400021L) != 0L) {
			TextViewBindingAdapter.setText(
				this.nameEdit,
				firstName);
		}
		if ((flags & 0x404001L) != 0L) {
			TextViewBindingAdapter.setText(
				this.extraEdit,
				countryCode);
		}
		if ((flags & 0x402001L) != 0L) {
			TextViewBindingAdapter.setText(
				this.phoneEdit,
				city);
		}
		if ((flags & 0x401001L) != 0L) {
			this.extraLayout.setSideButtonText(weightUnitLabel);
		}
		if ((flags & 0x400801L) != 0L) {
			TextViewBindingAdapter.setText(
				this.notesEdit,
				address);
		}
		// Included bindings run their own pending work after this layout's values are set.
		executeBindingsOn(this.greetingAppBar);
		executeBindingsOn(this.errorLayout);
	}

	@Override
	public final void onItemClick(int id, View view) {
		// Callbacks are read at click time, so a click before setAccountInfo, or with null
		// callbacks, does nothing. Id 1 comes from the app bar's back listener, 2 from emailEdit,
		// 3 from submitButton and 4 from the error layout's retry.
		PersonalInfoCallbacks callbacks = this.mAccountInfo;
		if (id == 1) {

			if (callbacks != null) {
				callbacks.onDismiss();
			}
		} else if (id == 2) {

			if (callbacks != null) {
				callbacks.onSaveRequested();
			}
		}
		else if (id == 3) {

			if (callbacks != null) {
				callbacks.onConfirm();
			}
		}
		else if (id == 4) {

			if (callbacks != null) {
				callbacks.refresh();
			}
		}
	}

    /**
     * Returning false tells the data binding framework that the variable id was not handled here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}

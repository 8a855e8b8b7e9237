package androidx.databinding;

import com.cyvator.binding.BindingAdapters;
import com.cyvator.binding.GlideBindingAdapter;

/**
 * Written by hand as the data-binding compiler would: one getter for each class whose instance
 * @BindingAdapter methods the bindings call. core/di/AppDataBindingComponent supplies them.
 */
public interface DataBindingComponent {
    GlideBindingAdapter getImageBindingAdapters();

    BindingAdapters getAppBindingAdapters();
}

/*
 * Base AndroidViewModel whose bindTo sets itself as binding variable 1 and returns itself cast to
 * whatever type the caller asks for.
 */
package app.base;

import androidx.lifecycle.AndroidViewModel;

import android.app.Application;

import androidx.databinding.ViewDataBinding;

public class BaseViewModel extends AndroidViewModel {

    public BaseViewModel(Application application) {
        super(application);
    }

    public <T extends AndroidViewModel> T bindTo(ViewDataBinding binding) {
        binding.setVariable(1, this);
        return (T) this;
    }
}

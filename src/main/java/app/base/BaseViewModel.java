package app.base;

import a.r.b_2;

import android.app.Application;

import androidx.databinding.ViewDataBinding;

public class BaseViewModel extends b_2 {

    public BaseViewModel(Application application) {
        super(application);
    }

    public <T extends b_2> T bindTo(ViewDataBinding binding) {
        binding.g0(1, this);
        return (T) this;
    }
}

/*
 * Holds the latest network error text as LiveData and sets itself as variable 1 on a data binding,
 * so the layout can observe that text.
 */
package app.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.databinding.ViewDataBinding;

public class NetworkErrorViewModel extends ViewModel {
    public MutableLiveData<String> lastNetworkErrorResult;

    public NetworkErrorViewModel() {
        lastNetworkErrorResult = new MutableLiveData<>();
    }

    public MutableLiveData<String> getLastNetworkErrorResult() {
        return lastNetworkErrorResult;
    }

    public void addTo(ViewDataBinding binding){
        binding.setVariable(1,this);
    }
}

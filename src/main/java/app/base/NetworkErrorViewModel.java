package app.base;

import a.r.o;
import a.r.u;

import androidx.databinding.ViewDataBinding;

public class NetworkErrorViewModel extends u {
    public o<String> lastNetworkErrorResult;

    public NetworkErrorViewModel() {
        lastNetworkErrorResult = new o<>();
    }

    public o<String> getLastNetworkErrorResult() {
        return lastNetworkErrorResult;
    }

    public void addTo(ViewDataBinding binding){
        binding.g0(1,this);
    }
}

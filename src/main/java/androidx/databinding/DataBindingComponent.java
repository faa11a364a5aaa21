package androidx.databinding;

/**
 * Generated per app by the data-binding compiler (it holds instance binding adapters). This build has no annotation
 * processor, so it is written here. Empty: the app declares no instance @BindingAdapter.
 */
public interface DataBindingComponent {
}

package androidx.databinding;

/**
 * The component interface the Android build generates for data binding; this app declares no
 * binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}

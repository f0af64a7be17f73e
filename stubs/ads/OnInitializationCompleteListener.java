// Stand-in for the ads SDK's initialization listener.
package ads;

public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}

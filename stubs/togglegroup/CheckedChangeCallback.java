// Stand-in for Material's MaterialButtonToggleGroup.OnButtonCheckedListener.
package togglegroup;

public interface CheckedChangeCallback {
    void onChecked(int checkedId, boolean isChecked);
}

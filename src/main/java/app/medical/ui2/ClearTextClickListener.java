/*
 * Clears the search text of SearchInDistrictFragment and hides its suggestion layout.
 */
package app.medical.ui2;

import android.view.View;

public class ClearTextClickListener implements View.OnClickListener {
    public final SearchInDistrictFragment owner;

    public ClearTextClickListener(SearchInDistrictFragment owner2) {
        this.owner = owner2;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.owner.searchInput.setText("");
        // 8 is View.GONE, so the layout also stops taking space.
        this.owner.suggestionLayout.setVisibility(8);
    }
}

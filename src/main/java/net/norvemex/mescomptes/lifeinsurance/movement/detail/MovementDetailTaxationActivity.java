/*
 * Detail screen for one movement's taxation breakdown. createIntent stores the movement id and
 * iban as extras, and onCreate passes them to a newly built taxation fragment placed in the base
 * layout.
 */
package net.norvemex.mescomptes.lifeinsurance.movement.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.lifeinsurance.movement.detail.taxation.LifeInsuranceMovementDetailTaxationFragment;

public class MovementDetailTaxationActivity extends MovementDetailActivity {


    public static Intent createIntent(Context context, String movementId, String movementIban) {
        Intent intent = new Intent(context, MovementDetailTaxationActivity.class);
        // The keys written here are the ones read back in onCreate; an absent extra reaches the
        // fragment as null.
        intent.putExtra("movementId", movementId);
        intent.putExtra("movementIban", movementIban);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Adds the fragment only on first creation; after recreation with a saved
        // state the fragment manager restores it.
        if (savedInstanceState == null) {
            // This depends on the base onCreate having already set the layout that holds the
            // container id.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.lifeInsuranceMovementDetailFragment, LifeInsuranceMovementDetailTaxationFragment.newInstance(
                            getIntent().getStringExtra("movementId"),
                            getIntent().getStringExtra("movementIban")))
                    .commit();
        }


    }
}

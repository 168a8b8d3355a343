/*
 * Shown when there is no connection. Retry re-checks connectivity and, once connected, closes
 * itself and opens HomeAct, which again decides between the login and home screens. While still
 * offline, a tap does nothing.
 */
package id.ac.syrenex.siakadunwmataram;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import id.ac.syrenex.siakadunwmataram.Utiliti.SP_User;

public class NoInetAct extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_unw);

        final Button btnRetry = findViewById(R.id.btnRetry);

        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SP_User.getInstance(getApplicationContext());

                // getInstance is called just before this static check, in the same order HomeAct
                // uses.
                if (SP_User.ada_Inet()) {
                    finish();
                    startActivity(new Intent(getApplicationContext(), HomeAct.class));


                }


            }
        });
    }
}

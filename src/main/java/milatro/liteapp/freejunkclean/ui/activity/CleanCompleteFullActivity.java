/*
 * Full-screen ad screen whose placement is chosen from the "tag" extra, and which finishes with
 * RESULT_OK when the ad is done.
 */
package milatro.liteapp.freejunkclean.ui.activity;

import org.selvarel.FullAdActivity;

public class CleanCompleteFullActivity extends FullAdActivity{
    private String sourceTag;
    private final static String logTag = CleanCompleteFullActivity.class.getSimpleName();

    @Override
    protected void onAdFinished() {
        // BatterySaverActivity opens its result for request code 2 whatever code is returned.
        setResult(RESULT_OK);
        finish();
    }


    @Override
    protected String getAdPlacement() {
        // junk maps to junk_inter, battery to power_inter, and any other tag or a missing one to
        // boost_inter.
        String placement =null;
        if ("junk".equals(sourceTag)){
            placement = "junk_inter";
        }else if ("battery".equals(sourceTag)){
            placement = "power_inter";
        }else {
            placement = "boost_inter";
        }
        return  placement;
    }

    @Override
    protected void readIntent() {
        sourceTag =  getIntent().getStringExtra("tag");
    }
}

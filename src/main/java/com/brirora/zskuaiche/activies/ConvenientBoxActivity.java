/*
 * Shows eight kinds of nearby service that share one click handler. The tapped tile's index in
 * ITEM_IDS is passed as the TYPE extra to ConvenientNearbyMapActivity.
 */
package com.brirora.zskuaiche.activies;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brirora.zskuaiche.R;

/**
 * 便民服务：八类附近服务，各自打开便民地图
 */
public class ConvenientBoxActivity extends BaseActivity {

    // 酒店===0，加油站===1，银行===2，休闲===3，公园===4，高速===5，汽修===6，加气===7
    private static final int[] ITEM_IDS = {R.id.box_hotel, R.id.box_gasstation, R.id.box_bank, R.id.box_relax,
            R.id.box_park, R.id.box_highspeed, R.id.box_carservice, R.id.box_gas};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convenientbox);
        setTitleText(R.string.profile_convenient_box);
        for (int id : ITEM_IDS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The array position is the type code: tapping box_bank (index 2) sends type 2, so
        // reordering ITEM_IDS changes which map each tile opens.
        for (int type = 0; type < ITEM_IDS.length; type++) {
            if (v.getId() == ITEM_IDS[type]) {
                Intent intent = new Intent(this, ConvenientNearbyMapActivity.class);
                intent.putExtra(ConvenientNearbyMapActivity.TYPE, type);
                startActivity(intent);
            }
        }
    }
}

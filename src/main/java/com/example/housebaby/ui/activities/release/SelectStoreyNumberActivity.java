/*
 * Lets the user enter three numbers and returns them to the activity that started this one. Each
 * number has its own text field and a checkbox that marks the number as absent. init wires each
 * checkbox to hide its field and change the label beside it. onViewClicked reads the fields when
 * confirm is tapped, puts null in place of any checked entry, and finishes with result code 201
 * and the extras "lou", "dy" and "hh".
 */
package com.example.housebaby.ui.activities.release;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.housebaby.R;
import com.example.housebaby.base.BaseActivity;

public class SelectStoreyNumberActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.edt_input_ld)
    EditText mEdtInputLd;
    @BindView(R.id.cb_ld)
    CheckBox mCbLd;
    @BindView(R.id.edt_input_dy)
    EditText mEdtInputDy;
    @BindView(R.id.cb_dy)
    CheckBox mCbDy;
    @BindView(R.id.edt_input_hh)
    EditText mEdtInputHh;
    @BindView(R.id.cb_hh)
    CheckBox mCbHh;
    @BindView(R.id.tv_hl)
    TextView mTvHl;
    @BindView(R.id.tv_dy)
    TextView mTvDy;
    @BindView(R.id.tv_hh)
    TextView mTvHh;


    /**
     * These are set only in the confirm branch, just before they go into the result intent.
     */
    private String louNumber, dyNumber, hhNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_storey_number;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("楼栋号");

        // Each listener changes only its own row. Checking hides the input and sets the "none"
        // label text; unchecking shows the input again and restores the suffix label. The
        // listeners run only when the state changes, so the layout sets the labels and visibility
        // until the first toggle.
        mCbLd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTvHl.setText("无楼栋号");
                    mEdtInputLd.setVisibility(View.GONE);
                } else {
                    mTvHl.setText("号楼");
                    mEdtInputLd.setVisibility(View.VISIBLE);
                }
            }
        });
        mCbDy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTvDy.setText("无单元号");
                    mEdtInputDy.setVisibility(View.GONE);
                } else {
                    mTvDy.setText("单元");
                    mEdtInputDy.setVisibility(View.VISIBLE);
                }
            }
        });
        mCbHh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTvHh.setText("无户号");
                    mEdtInputHh.setVisibility(View.GONE);
                } else {
                    mTvHh.setText("室");
                    mEdtInputHh.setVisibility(View.VISIBLE);
                }
            }
        });


    }


    @OnClick({R.id.iv_back, R.id.stv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_confirm:
                // Each field is read even when it is hidden. A hidden field still holds whatever
                // was typed before its box was checked, so the checkbox, not visibility, decides
                // below. An empty unchecked field gives "", not null.
                louNumber = mEdtInputLd.getText().toString();
                dyNumber = mEdtInputDy.getText().toString();
                hhNumber = mEdtInputHh.getText().toString();
                if (mCbLd.isChecked()) {
                    louNumber = null;
                }
                if (mCbDy.isChecked()) {
                    dyNumber = null;
                }
                if (mCbHh.isChecked()) {
                    hhNumber = null;
                }
                // The caller can tell an absent number (a null extra) from typed text, including
                // an empty string. It must match result code 201 to read these extras.
                Intent intent = new Intent();
                intent.putExtra("lou",louNumber);
                intent.putExtra("dy",dyNumber);
                intent.putExtra("hh",hhNumber);
                setResult(201,intent);
                finish();
                break;
        }
    }


}

/*
 * Lists the start times of flash-sale slots as "HH:mm" strings and labels each slot by comparing
 * its hour with the device clock: started, coming soon, or running now. The running slot's row is
 * drawn in white and the others in light gray. Binding a running row stores its index in position,
 * and callers read it through getPosition.
 */
package com.quatatec.app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.quatatec.app.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Calendar;
import java.util.List;

public class TimesQgAdapter extends CommonAdapter<String> {
    /**
     * Index of the row last bound in the running state. It stays 0 until such a row is bound, and
     * setPosition can overwrite it.
     */
    private int position=0;
    public TimesQgAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        holder.setText(R.id.txt_time,item);
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        // Only the hour part before ':' is used. A leading zero is dropped, so "08" becomes "8",
        // while "00" and "10" stay as they are.
        String startText=item.split(":")[0];
        if (startText.startsWith("0") && !startText.startsWith("00")){
            startText = startText.replace("0","");
        }
        int startHour =Integer.valueOf(startText);
        TextView txt_status = holder.getView(R.id.txt_status);
        TextView txt_time = holder.getView(R.id.txt_time);
        // At 14 o'clock, slot 12:00 has 12 ≤ 14-2 and counts as started. Slot 13:00 falls in
        // neither of the first two cases and counts as running. Slot 15:00 is later than 14 and
        // counts as coming soon. A slot is running during its start hour and the hour after.
        if(hour-2>=startHour){
            holder.setText(R.id.txt_status,"已开抢");
            txt_status.setTextColor(mContext.getResources().getColor(R.color.light1_gray));
            txt_time.setTextColor(mContext.getResources().getColor(R.color.light1_gray));
        }else if (startHour>hour){
            holder.setText(R.id.txt_status,"即将开抢");
            txt_status.setTextColor(mContext.getResources().getColor(R.color.light1_gray));
            txt_time.setTextColor(mContext.getResources().getColor(R.color.light1_gray));
        }else {
            // Refers to the parameter row index, assigned to the field so the caller can find the
            // running slot after binding.
            this.position = position;
            holder.setText(R.id.txt_status,"正在开抢");
            txt_status.setTextColor(mContext.getResources().getColor(R.color.white));
            txt_time.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }
}

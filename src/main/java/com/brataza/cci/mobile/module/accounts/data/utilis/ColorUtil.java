package com.brataza.cci.mobile.module.accounts.data.utilis;

import android.text.Html;
import android.widget.TextView;

import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.brataza.cci.mobile.module.accounts.data.model.donut.DonutsItemVO;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.Config;

import java.util.List;

public class ColorUtil {

	/**
	 * Gives items colours in round robin, so with 3 colours item 4 gets colours[0]; color2 comes
	 * from valuesColours at the same index, or falls back to the main colour when that array is
	 * too short.
	 */
	public static void setColors(List<DonutsItemVO> dItems, int[] colours, int[] valuesColours) {//set colors to VO
		// Nothing changes when colours is null or empty, or when dItems is null.
		if (colours != null && colours.length > 0 && dItems!=null) {
			int i = 0;
			for (int j = 0; j < dItems.size(); j++) {
				DonutsItemVO d = dItems.get(j);
				if(i >= colours.length)
					i=0;
				d.setColor(colours[i]);
				if(valuesColours != null && valuesColours.length > i) {
					d.setColor2(valuesColours[i]);
				} else {
					d.setColor2(colours[i]);
				}
				i++;
			}
		}
	}


	/**
	 * This function will set a two text label in single textView with specified color for both strings
	 * @param view
	 * @param string1 first text
	 * @param string2 color of the first text
	 * @param string33 second text
	 * @param string4 color of the second text
	 */
	public static void setTwoColorHtmlString(TextView view, String string1, String string2, String string33, String string4) {
		// Colours are six-digit hex without the leading '#', which is added here.
		String styledText = "<font color=#"+string2+">"+string1+"</font><font color=#"+string4+">"+string33+"</font>";
		if(view != null) {
			view.setText(Html.fromHtml(styledText));
		} else {
			Logger.d("TEXT VIEW IS NULL");
		}
	}

	/**
	 * This function will set a single textview with value & unit is different colors.
	 * The value will be displayed depending on it's value.
	 * If the value is negative the color will be red, if positive then green and zero is grey.
	 * @param view TextView
	 * @param value String with currecy
	 * @param unit unit shown after the value
	 * @param plusIsNeeded whether a positive value gets a leading "+"
	 */
	public static void setValuePlusMinusColorText(TextView view, String value, String unit, boolean plusIsNeeded) {//sets the colors of the observation bar values
		String globalColor="464644", zeroColor = "B5B5B4";
		// A missing value or "0,00" is shown as "0,00" in the grey zero colour.
		if (value == null || value.equals("") || value.length() <= 0 || value.equals("0,00")) {
			setTwoColorHtmlString(view, "0,00", zeroColor, unit, "464644");
			return;
		} else if (value.charAt(0) == '-') {
			setTwoColorHtmlString(view, value, "E6340C", unit, globalColor);
		} else if (value.equals("0,00")) {
			setTwoColorHtmlString(view, "0,00", globalColor, unit, zeroColor);
		} else {
			if(plusIsNeeded) {
				value = "+" + value;
			}
			setTwoColorHtmlString(view, value, "05915E", unit, globalColor);
			return;
		}

	}

	/**
	 * This method will show sort by values in Up down
	 * @param view
	 * @param value
	 */
	public static void setValueUpDownColorText(CCITextView view, String value, String unit) {
		// An empty value shows "0,00" in state 3; negatives get the down arrow and state 2; other
		// non-zero values get the up arrow, a '+' and state 1.
		String finalStr = "0,00";
		if (value == null || value.equals("") || value.length() <= 0) {
			finalStr = "0,00";
			view.changeState(3);
		} else if (value.charAt(0) == '-') {
			finalStr = Config.getInstance().getArrowDown() +  " " + value;
			view.changeState(2);
		}else if (!(value.equals("0,00") || value.equals("0"))) {
			finalStr = Config.getInstance().getArrowUp() +  " " + "+" + value;
			view.changeState(1);
		} else if (value.equals("0,00") || value.equals("0")){
			view.changeState(3);
		}
		view.setText(finalStr + " " +unit);
	}

}

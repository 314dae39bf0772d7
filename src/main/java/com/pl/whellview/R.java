package com.pl.whellview;

public final class R {
	
	public static final class attr {
		public static final int isCyclic = 0x7f0300e8;
		public static final int isEnable = 0x7f0300e9;
		public static final int itemNumber = 0x7f0300ef;
		public static final int lineColor = 0x7f030134;
		public static final int lineHeight = 0x7f030135;
		public static final int noEmpty = 0x7f03015d;
		public static final int normalTextColor = 0x7f03015e;
		public static final int normalTextSize = 0x7f03015f;
		public static final int selectedTextColor = 0x7f0301c3;
		public static final int selectedTextSize = 0x7f0301c4;
		public static final int unitHeight = 0x7f030232;
	}
	
	public static final class styleable {
		public static final int[] WheelView;
		public static final int WheelView_isCyclic = 0;
		public static final int WheelView_isEnable = 1;
		public static final int WheelView_isShowLine = 2;
		public static final int WheelView_itemNumber = 3;
		public static final int WheelView_lineColor = 4;
		public static final int WheelView_lineHeight = 5;
		public static final int WheelView_maskHeight = 6;
		public static final int WheelView_noEmpty = 7;
		public static final int WheelView_normalTextColor = 8;
		public static final int WheelView_normalTextSize = 9;
		public static final int WheelView_selectedTextColor = 10;
		public static final int WheelView_selectedTextSize = 11;
		public static final int WheelView_unitHeight = 12;
		static {
			WheelView = new int[] { 0x7f0300e8, 0x7f0300e9, 0x7f0300ec,
					0x7f0300ef, 0x7f030134, 0x7f030135, 0x7f030147, 0x7f03015d,
					0x7f03015e, 0x7f03015f, 0x7f0301c3, 0x7f0301c4, 0x7f030232 };
		}
	}
	
	public static final class layout {
		public static final int fragment_time = 0x7f0a007c;
	}
	
	
	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f06004a;
		public static final int activity_vertical_margin = 0x7f06004b;
		public static final int dimen_10 = 0x7f060077;
		public static final int dimen_12 = 0x7f06007c;
		public static final int dimen_20 = 0x7f06008d;
		public static final int dimen_40 = 0x7f0600a2;
		public static final int dimen_44 = 0x7f0600a6;
	}
	
	public static final class id {
		public static final int timePicker = 0x7f0801c5;
	}
}

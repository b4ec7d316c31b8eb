package com.github.velrobex;

public final class R {
	private R() {}

	
	public static final class mipmap {
		/**
		 * 默认图片
		 */
		public static final int icon_image_default = 0x7f100008;
		/**
		 * 错误占位图
		 */
		public static final int icon_image_error = 0x7f100009;

		public static final int ic_launcher = 0x7f100000;
		
		public static final int ic_launcher_round = 0x7f100001;
		
		public static final int icon_actionbar_back = 0x7f100002;
		
		public static final int icon_album_index = 0x7f100003;
		
		public static final int icon_gif = 0x7f100004;

		public static final int icon_image_camera = 0x7f100005;
		
		public static final int icon_image_check = 0x7f100006;
		
		public static final int icon_image_checked = 0x7f100007;

		public static final int icon_image_folder = 0x7f10000a;
		
		public static final int icon_image_folder_checked = 0x7f10000b;
		
		public static final int icon_video = 0x7f10000c;

		public static final int icon_video_play = 0x7f10000d;
		
		private mipmap() {
		}
		
	}
	

}

package io.dcloud.feature.gallerydmc;

public final class R {
    private R() {
    }

    public static final class xml {
        public static final int dcloud_gallery_file_dmc_paths = 2131755009;

        private xml() {
        }
    }

    public static final class string {
        public static final int dcloud_gallery_all_dir_name = 2131558632;
        public static final int dcloud_gallery_all_image = 2131558633;
        public static final int dcloud_gallery_all_video = 2131558634;
        public static final int dcloud_gallery_cant_play_video = 2131558636;
        public static final int dcloud_gallery_count_string = 2131558637;
        public static final int dcloud_gallery_done = 2131558638;
        public static final int dcloud_gallery_library_name = 2131558639;
        public static final int dcloud_gallery_msg_amount_limit = 2131558640;
        public static final int dcloud_gallery_msg_size_limit = 2131558641;
        public static final int dcloud_gallery_preview = 2131558642;
        public static final int dcloud_gallery_read_external_storage = 2131558643;
        public static final int dcloud_gallery_select = 2131558644;
        public static final int dcloud_gallery_select_image_title = 2131558645;
        public static final int dcloud_gallery_select_null = 2131558646;
        public static final int dcloud_gallery_select_title = 2131558647;
        public static final int dcloud_gallery_select_video_title = 2131558648;
        public static final int dcloud_gallery_video = 2131558649;
        public static final int dcloud_gallery_video_dir_name = 2131558650;

        private string() {
        }
    }

    public static final class layout {
        public static final int dcloud_gallery_folders_view_item = 2131296307;
        public static final int dcloud_gallery_media_view_item = 2131296308;
        public static final int dcloud_gallery_picker_actionbar = 2131296309;
        public static final int dcloud_gallery_picker_main = 2131296310;
        public static final int dcloud_gallery_preview_actionbar = 2131296311;
        public static final int dcloud_gallery_preview_bottombar = 2131296312;
        public static final int dcloud_gallery_preview_fragment_item = 2131296313;
        public static final int dcloud_gallery_preview_main = 2131296314;

        private layout() {
        }
    }

    public static final class id {
        public static final int bar_title = 2131165237;
        public static final int bottom = 2131165242;
        public static final int btn_back = 2131165248;
        public static final int category_btn = 2131165289;
        public static final int check_image = 2131165306;
        public static final int check_layout = 2131165307;
        public static final int cover = 2131165324;
        public static final int done = 2131165384;
        public static final int footer = 2131165429;
        public static final int gif_info = 2131165486;
        public static final int indicator = 2131165512;
        public static final int mask_view = 2131165614;
        public static final int media_image = 2131165616;
        public static final int name = 2131165637;
        public static final int page = 2131165650;
        public static final int path = 2131165655;
        public static final int photoview = 2131165660;
        public static final int play_view = 2131165661;
        public static final int preview = 2131165663;
        public static final int recycler_view = 2131165691;
        public static final int select_text = 2131165774;
        public static final int size = 2131165804;
        public static final int textView_gif = 2131165854;
        public static final int textView_size = 2131165855;
        public static final int top = 2131165874;
        public static final int video_info = 2131165950;
        public static final int viewpager = 2131165952;

        private id() {
        }
    }

    public static final class drawable {
        public static final int dcloud_gallery_action_btn = 2131099758;
        public static final int dcloud_gallery_btn_selected = 2131099759;
        public static final int dcloud_gallery_btn_unselected = 2131099760;
        public static final int dcloud_gallery_default_check = 2131099761;
        public static final int dcloud_gallery_default_image = 2131099762;
        public static final int dcloud_gallery_ic_back = 2131099763;
        public static final int dcloud_gallery_text_indicator = 2131099764;
        public static final int dcloud_gallery_video = 2131099765;

        private drawable() {
        }
    }

    public static final class color {
        public static final int default_text_color = 2130968642;

        private color() {
        }
    }
}

package com.mirovio.library;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int decelerate_factor_interpolator = 0x7f010026;
        public static int decelerate_low_factor_interpolator = 0x7f010027;
        public static int grow_from_bottom = 0x7f01002f;
        public static int grow_from_bottomleft_to_topright = 0x7f010030;
        public static int grow_from_bottomright_to_topleft = 0x7f010031;
        public static int grow_from_top = 0x7f010032;
        public static int grow_from_topleft_to_bottomright = 0x7f010033;
        public static int grow_from_topright_to_bottomleft = 0x7f010034;
        public static int lib_prefix_slide_in_from_bottom = 0x7f01003d;
        public static int lib_prefix_slide_in_from_top = 0x7f01003e;
        public static int lib_prefix_slide_out_to_bottom = 0x7f01003f;
        public static int lib_prefix_slide_out_to_top = 0x7f010040;
        public static int shrink_from_bottom = 0x7f01005e;
        public static int shrink_from_bottomleft_to_topright = 0x7f01005f;
        public static int shrink_from_bottomright_to_topleft = 0x7f010060;
        public static int shrink_from_top = 0x7f010061;
        public static int shrink_from_topleft_to_bottomright = 0x7f010062;
        public static int shrink_from_topright_to_bottomleft = 0x7f010063;

        private anim() {
        }
    }

    public static final class attr {
        public static int arrowDrawable = 0x7f040033;
        public static int arrowTint = 0x7f040036;
        public static int backgroundSelector = 0x7f040045;
        public static int cent_size = 0x7f04008d;
        public static int dropDownListPaddingBottom = 0x7f040122;
        public static int grouping = 0x7f040186;
        public static int hideArrow = 0x7f04018d;
        public static int lib_prefix_msv_animateViewChanges = 0x7f040217;
        public static int lib_prefix_msv_emptyView = 0x7f040218;
        public static int lib_prefix_msv_errorView = 0x7f040219;
        public static int lib_prefix_msv_loadingView = 0x7f04021a;
        public static int lib_prefix_msv_viewState = 0x7f04021b;
        public static int lib_prefix_ptrAdapterViewBackground = 0x7f04021c;
        public static int lib_prefix_ptrAnimationStyle = 0x7f04021d;
        public static int lib_prefix_ptrDrawable = 0x7f04021e;
        public static int lib_prefix_ptrDrawableBottom = 0x7f04021f;
        public static int lib_prefix_ptrDrawableEnd = 0x7f040220;
        public static int lib_prefix_ptrDrawableStart = 0x7f040221;
        public static int lib_prefix_ptrDrawableTop = 0x7f040222;
        public static int lib_prefix_ptrHeaderBackground = 0x7f040223;
        public static int lib_prefix_ptrHeaderSubTextColor = 0x7f040224;
        public static int lib_prefix_ptrHeaderTextAppearance = 0x7f040225;
        public static int lib_prefix_ptrHeaderTextColor = 0x7f040226;
        public static int lib_prefix_ptrListViewExtrasEnabled = 0x7f040227;
        public static int lib_prefix_ptrMode = 0x7f040228;
        public static int lib_prefix_ptrOverScroll = 0x7f040229;
        public static int lib_prefix_ptrRefreshableViewBackground = 0x7f04022a;
        public static int lib_prefix_ptrRotateDrawableWhilePulling = 0x7f04022b;
        public static int lib_prefix_ptrScrollingWhileRefreshingEnabled = 0x7f04022c;
        public static int lib_prefix_ptrShowIndicator = 0x7f04022d;
        public static int lib_prefix_ptrSubHeaderTextAppearance = 0x7f04022e;
        public static int money_color = 0x7f040274;
        public static int money_text = 0x7f040275;
        public static int point_padding_left = 0x7f0402c4;
        public static int point_padding_right = 0x7f0402c5;
        public static int popupTextAlignment = 0x7f0402c8;
        public static int prefix_color = 0x7f0402d9;
        public static int prefix_padding = 0x7f0402da;
        public static int prefix_size = 0x7f0402db;
        public static int prefix_text = 0x7f0402dc;
        public static int suffix_color = 0x7f0403a1;
        public static int suffix_padding = 0x7f0403a2;
        public static int suffix_size = 0x7f0403a3;
        public static int suffix_text = 0x7f0403a4;
        public static int textTint = 0x7f0403ef;
        public static int upv_automeasure = 0x7f040450;
        public static int upv_autoscroll = 0x7f040451;
        public static int upv_disablescroll = 0x7f040452;
        public static int upv_infiniteloop = 0x7f040453;
        public static int upv_itemratio = 0x7f040454;
        public static int upv_multiscreen = 0x7f040455;
        public static int upv_ratio = 0x7f040456;
        public static int upv_scrollmode = 0x7f040457;
        public static int yuan_size = 0x7f04047c;

        private attr() {
        }
    }

    public static final class color {
        public static int btn_filled_blue_bg_disabled = 0x7f060036;
        public static int btn_filled_blue_bg_normal = 0x7f060037;
        public static int btn_filled_blue_bg_pressed = 0x7f060038;
        public static int btn_ghost_blue_border_disabled = 0x7f060039;
        public static int btn_ghost_blue_border_pressed = 0x7f06003a;
        public static int btn_ghost_blue_text_disabled = 0x7f06003b;
        public static int btn_ghost_blue_text_pressed = 0x7f06003c;
        public static int color_333333 = 0x7f060048;
        public static int lib_prefix_customer_color_242424 = 0x7f060085;
        public static int lib_prefix_customer_color_4c4c4c = 0x7f060086;
        public static int lib_prefix_customer_color_F4A70E = 0x7f060087;
        public static int lib_prefix_customer_color_e5e5e5 = 0x7f060088;
        public static int lib_prefix_customer_color_fbc801 = 0x7f060089;
        public static int lib_prefix_customer_color_red = 0x7f06008a;
        public static int lib_prefix_customer_color_white = 0x7f06008b;
        public static int light_gray = 0x7f06008c;

        private color() {
        }
    }

    public static final class dimen {
        public static int lib_prefix_dimen15 = 0x7f07021d;
        public static int lib_prefix_dimen180 = 0x7f07021e;
        public static int lib_prefix_header_footer_left_right_padding = 0x7f07021f;
        public static int lib_prefix_header_footer_top_bottom_padding = 0x7f070220;
        public static int lib_prefix_indicator_corner_radius = 0x7f070221;
        public static int lib_prefix_indicator_internal_padding = 0x7f070222;
        public static int lib_prefix_indicator_right_padding = 0x7f070223;
        public static int lib_prefix_textsize_13 = 0x7f070224;
        public static int lib_prefix_textsize_15 = 0x7f070225;
        public static int one_and_a_half_grid_unit = 0x7f070266;
        public static int qmui_switch_size = 0x7f07026c;
        public static int three_grid_unit = 0x7f070290;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int __picker_permission_description_popup_bg = 0x7f080006;
        public static int arrow = 0x7f080056;
        public static int checkbox_checked = 0x7f08009c;
        public static int drawer_shadow = 0x7f0800ae;
        public static int drop_down_shadow = 0x7f0800af;
        public static int ic_arrow_drop_down_black_24dp = 0x7f0800c1;
        public static int icon_chevron = 0x7f0800ce;
        public static int icon_switch_checked = 0x7f0800d7;
        public static int icon_switch_normal = 0x7f0800d8;
        public static int lib_error = 0x7f0800d9;
        public static int lib_prefix_btn_calllog_item = 0x7f0800da;
        public static int lib_prefix_checkbox_checked = 0x7f0800db;
        public static int lib_prefix_checkbox_normal = 0x7f0800dc;
        public static int lib_prefix_custom_checkbox = 0x7f0800dd;
        public static int lib_prefix_default_ptr_flip = 0x7f0800de;
        public static int lib_prefix_default_ptr_rotate = 0x7f0800df;
        public static int lib_prefix_dialog_title_bg = 0x7f0800e0;
        public static int lib_prefix_ic_arrow = 0x7f0800e1;
        public static int lib_prefix_indicator_arrow = 0x7f0800e2;
        public static int lib_prefix_indicator_bg_bottom = 0x7f0800e3;
        public static int lib_prefix_indicator_bg_top = 0x7f0800e4;
        public static int lib_prefix_progress_loading = 0x7f0800e5;
        public static int lib_prefix_progress_rotate = 0x7f0800e6;
        public static int lib_prefix_pull_progress = 0x7f0800e7;
        public static int lib_prefix_pull_progressdrawable = 0x7f0800e8;
        public static int lib_prefix_rc_btn = 0x7f0800e9;
        public static int lib_prefix_rc_down_btn = 0x7f0800ea;
        public static int lib_prefix_rc_down_left_btn = 0x7f0800eb;
        public static int lib_prefix_rc_down_reverse_btn = 0x7f0800ec;
        public static int lib_prefix_rc_down_right_btn = 0x7f0800ed;
        public static int lib_prefix_rc_down_right_theme_btn = 0x7f0800ee;
        public static int lib_prefix_rc_no_select_btn = 0x7f0800ef;
        public static int lib_prefix_rc_top_reverse_btn = 0x7f0800f0;
        public static int lib_prefix_rc_up_btn = 0x7f0800f1;
        public static int lib_prefix_update_bg = 0x7f0800f2;
        public static int lib_shape_black_10 = 0x7f0800f3;
        public static int lib_shape_gray_30 = 0x7f0800f4;
        public static int lib_shape_primary_30 = 0x7f0800f5;
        public static int lib_shape_red_30 = 0x7f0800f6;
        public static int lib_shape_yellow_30 = 0x7f0800f7;
        public static int lib_success = 0x7f0800f8;
        public static int lib_warning = 0x7f0800f9;
        public static int selector = 0x7f08017f;
        public static int spinner_drawable = 0x7f0801bb;

        private drawable() {
        }
    }

    public static final class id {
        public static int backward = 0x7f090064;
        public static int center = 0x7f0900d8;
        public static int content = 0x7f0900f1;
        public static int dialog_list_item_layout = 0x7f090116;
        public static int dialog_list_item_text = 0x7f090117;
        public static int double_layout = 0x7f090121;
        public static int empty = 0x7f090130;
        public static int end = 0x7f090131;
        public static int error = 0x7f090136;
        public static int fl_inner = 0x7f09019c;
        public static int forward = 0x7f0901a1;
        public static int horizontal = 0x7f0901b9;
        public static int ingnor_button = 0x7f0901d7;
        public static int lib_prefix_pullgridview = 0x7f09024f;
        public static int lib_prefix_pullscrollview = 0x7f090250;
        public static int lib_prefix_pullviewpager = 0x7f090251;
        public static int lib_prefix_pullwebview = 0x7f090252;
        public static int lib_prefix_statusbar_view = 0x7f090253;
        public static int lib_prefix_tag_multistateview = 0x7f090254;
        public static int lib_prefix_translucent_view = 0x7f090255;
        public static int ll_title = 0x7f0902d6;
        public static int loading = 0x7f0902eb;
        public static int message = 0x7f090302;
        public static int negativeButton = 0x7f090314;
        public static int neutralButton = 0x7f090315;
        public static int none = 0x7f09031d;
        public static int positiveButton = 0x7f090348;
        public static int pull_to_refresh_image = 0x7f090365;
        public static int pull_to_refresh_progress = 0x7f090366;
        public static int pull_to_refresh_sub_text = 0x7f090367;
        public static int pull_to_refresh_text = 0x7f090368;
        public static int remark = 0x7f09039a;
        public static int signal_layout = 0x7f09045e;
        public static int start = 0x7f09047e;
        public static int text_view_spinner = 0x7f0904a7;
        public static int title = 0x7f0904af;
        public static int tv_permission_description_message = 0x7f09061e;
        public static int update_button = 0x7f09070f;
        public static int update_content = 0x7f090710;
        public static int vertical = 0x7f090714;

        private id() {
        }
    }

    public static final class layout {
        public static int __picker_permission_description_popup = 0x7f0c0000;
        public static int lib_prefix_custom_dialog_layout = 0x7f0c013b;
        public static int lib_prefix_custom_dialog_list_item = 0x7f0c013c;
        public static int lib_prefix_custom_dialog_list_item_bottom = 0x7f0c013d;
        public static int lib_prefix_custom_dialog_list_item_top = 0x7f0c013e;
        public static int lib_prefix_custom_dialog_list_layout = 0x7f0c013f;
        public static int lib_prefix_custom_update_dialog = 0x7f0c0140;
        public static int lib_prefix_pull_to_refresh_header_horizontal = 0x7f0c0141;
        public static int lib_prefix_pull_to_refresh_header_vertical = 0x7f0c0142;
        public static int lib_toast_error = 0x7f0c0143;
        public static int lib_toast_success = 0x7f0c0144;
        public static int lib_toast_warn = 0x7f0c0145;
        public static int spinner_list_item = 0x7f0c0185;

        private layout() {
        }
    }

    public static final class string {
        public static int lib_prefix_dialog_cancel = 0x7f0f009d;
        public static int lib_prefix_global_tag = 0x7f0f009e;
        public static int lib_prefix_pull_to_refresh_from_bottom_pull_label = 0x7f0f009f;
        public static int lib_prefix_pull_to_refresh_from_bottom_refreshing_label = 0x7f0f00a0;
        public static int lib_prefix_pull_to_refresh_from_bottom_release_label = 0x7f0f00a1;
        public static int lib_prefix_pull_to_refresh_pull_label = 0x7f0f00a2;
        public static int lib_prefix_pull_to_refresh_refreshing_label = 0x7f0f00a3;
        public static int lib_prefix_pull_to_refresh_release_label = 0x7f0f00a4;
        public static int lib_prefix_str_version_update = 0x7f0f00a5;

        private string() {
        }
    }

    public static final class style {
        public static int lib_prefix_Dialog = 0x7f10021a;
        public static int lib_prefix_Update_Dialog = 0x7f10021b;

        private style() {
        }
    }

    public static final class styleable {
        public static int MoneyView_cent_size = 0;
        public static int MoneyView_grouping = 1;
        public static int MoneyView_money_color = 2;
        public static int MoneyView_money_text = 3;
        public static int MoneyView_point_padding_left = 4;
        public static int MoneyView_point_padding_right = 5;
        public static int MoneyView_prefix_color = 6;
        public static int MoneyView_prefix_padding = 7;
        public static int MoneyView_prefix_size = 8;
        public static int MoneyView_prefix_text = 9;
        public static int MoneyView_suffix_color = 10;
        public static int MoneyView_suffix_padding = 11;
        public static int MoneyView_suffix_size = 12;
        public static int MoneyView_suffix_text = 13;
        public static int MoneyView_yuan_size = 14;

        public static int NiceSpinner_arrowDrawable = 0;
        public static int NiceSpinner_arrowTint = 1;
        public static int NiceSpinner_backgroundSelector = 2;
        public static int NiceSpinner_dropDownListPaddingBottom = 3;
        public static int NiceSpinner_hideArrow = 4;
        public static int NiceSpinner_popupTextAlignment = 5;
        public static int NiceSpinner_textTint = 6;

        public static int UltraViewPager_upv_automeasure = 0;
        public static int UltraViewPager_upv_autoscroll = 1;
        public static int UltraViewPager_upv_disablescroll = 2;
        public static int UltraViewPager_upv_infiniteloop = 3;
        public static int UltraViewPager_upv_itemratio = 4;
        public static int UltraViewPager_upv_multiscreen = 5;
        public static int UltraViewPager_upv_ratio = 6;
        public static int UltraViewPager_upv_scrollmode = 7;

        public static int lib_prefix_MultiStateView_lib_prefix_msv_animateViewChanges = 0;
        public static int lib_prefix_MultiStateView_lib_prefix_msv_emptyView = 1;
        public static int lib_prefix_MultiStateView_lib_prefix_msv_errorView = 2;
        public static int lib_prefix_MultiStateView_lib_prefix_msv_loadingView = 3;
        public static int lib_prefix_MultiStateView_lib_prefix_msv_viewState = 4;

        public static int lib_prefix_PullToRefresh_lib_prefix_ptrAdapterViewBackground = 0;
        public static int lib_prefix_PullToRefresh_lib_prefix_ptrAnimationStyle = 1;
        public static int lib_prefix_PullToRefresh_lib_prefix_ptrDrawable = 2;
        public static int lib_prefix_PullToRefresh_lib_prefix_ptrDrawableBottom = 3;
        public static int lib_prefix_PullToRefresh_lib_prefix_ptrDrawableEnd = 4;
        public static int lib_prefix_PullToRefresh_lib_prefix_ptrDrawableStart = 5;
        public static int lib_prefix_PullToRefresh_lib_prefix_ptrDrawableTop = 6;
        public static int lib_prefix_PullToRefresh_lib_prefix_ptrHeaderBackground = 7;
        public static int lib_prefix_PullToRefresh_lib_prefix_ptrHeaderSubTextColor = 8;
        public static int lib_prefix_PullToRefresh_lib_prefix_ptrHeaderTextAppearance = 9;
        public static int lib_prefix_PullToRefresh_lib_prefix_ptrHeaderTextColor = 10;
        public static int lib_prefix_PullToRefresh_lib_prefix_ptrListViewExtrasEnabled = 11;
        public static int lib_prefix_PullToRefresh_lib_prefix_ptrMode = 12;
        public static int lib_prefix_PullToRefresh_lib_prefix_ptrOverScroll = 13;
        public static int lib_prefix_PullToRefresh_lib_prefix_ptrRefreshableViewBackground = 14;
        public static int lib_prefix_PullToRefresh_lib_prefix_ptrRotateDrawableWhilePulling = 15;
        public static int lib_prefix_PullToRefresh_lib_prefix_ptrScrollingWhileRefreshingEnabled = 16;
        public static int lib_prefix_PullToRefresh_lib_prefix_ptrShowIndicator = 17;
        public static int lib_prefix_PullToRefresh_lib_prefix_ptrSubHeaderTextAppearance = 18;

        public static int[] MoneyView = {
                0x7f04008d, 0x7f040186, 0x7f040274, 0x7f040275, 0x7f0402c4,
                0x7f0402c5, 0x7f0402d9, 0x7f0402da, 0x7f0402db, 0x7f0402dc,
                0x7f0403a1, 0x7f0403a2, 0x7f0403a3, 0x7f0403a4, 0x7f04047c
        };

        public static int[] NiceSpinner = {
                0x7f040033, 0x7f040036, 0x7f040045, 0x7f040122, 0x7f04018d,
                0x7f0402c8, 0x7f0403ef
        };

        public static int[] UltraViewPager = {
                0x7f040450, 0x7f040451, 0x7f040452, 0x7f040453, 0x7f040454,
                0x7f040455, 0x7f040456, 0x7f040457
        };

        public static int[] lib_prefix_MultiStateView = {
                0x7f040217, 0x7f040218, 0x7f040219, 0x7f04021a, 0x7f04021b
        };

        public static int[] lib_prefix_PullToRefresh = {
                0x7f04021c, 0x7f04021d, 0x7f04021e, 0x7f04021f, 0x7f040220,
                0x7f040221, 0x7f040222, 0x7f040223, 0x7f040224, 0x7f040225,
                0x7f040226, 0x7f040227, 0x7f040228, 0x7f040229, 0x7f04022a,
                0x7f04022b, 0x7f04022c, 0x7f04022d, 0x7f04022e
        };

        private styleable() {
        }
    }
}

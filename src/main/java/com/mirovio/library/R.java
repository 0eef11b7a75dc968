package com.mirovio.library;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int decelerate_factor_interpolator = 0x7f020026;
        public static final int decelerate_low_factor_interpolator = 0x7f020027;
        public static final int grow_from_bottom = 0x7f02002f;
        public static final int grow_from_bottomleft_to_topright = 0x7f020030;
        public static final int grow_from_bottomright_to_topleft = 0x7f020031;
        public static final int grow_from_top = 0x7f020032;
        public static final int grow_from_topleft_to_bottomright = 0x7f020033;
        public static final int grow_from_topright_to_bottomleft = 0x7f020034;
        public static final int lib_prefix_slide_in_from_bottom = 0x7f02003d;
        public static final int lib_prefix_slide_in_from_top = 0x7f02003e;
        public static final int lib_prefix_slide_out_to_bottom = 0x7f02003f;
        public static final int lib_prefix_slide_out_to_top = 0x7f020040;
        public static final int shrink_from_bottom = 0x7f02005e;
        public static final int shrink_from_bottomleft_to_topright = 0x7f02005f;
        public static final int shrink_from_bottomright_to_topleft = 0x7f020060;
        public static final int shrink_from_top = 0x7f020061;
        public static final int shrink_from_topleft_to_bottomright = 0x7f020062;
        public static final int shrink_from_topright_to_bottomleft = 0x7f020063;

        private anim() {
        }
    }

    public static final class attr {
        public static final int arrowDrawable = 0x7f010033;
        public static final int arrowTint = 0x7f010036;
        public static final int backgroundSelector = 0x7f010045;
        public static final int cent_size = 0x7f01008d;
        public static final int dropDownListPaddingBottom = 0x7f010122;
        public static final int grouping = 0x7f010186;
        public static final int hideArrow = 0x7f01018d;
        public static final int lib_prefix_msv_animateViewChanges = 0x7f010217;
        public static final int lib_prefix_msv_emptyView = 0x7f010218;
        public static final int lib_prefix_msv_errorView = 0x7f010219;
        public static final int lib_prefix_msv_loadingView = 0x7f01021a;
        public static final int lib_prefix_msv_viewState = 0x7f01021b;
        public static final int lib_prefix_ptrAdapterViewBackground = 0x7f01021c;
        public static final int lib_prefix_ptrAnimationStyle = 0x7f01021d;
        public static final int lib_prefix_ptrDrawable = 0x7f01021e;
        public static final int lib_prefix_ptrDrawableBottom = 0x7f01021f;
        public static final int lib_prefix_ptrDrawableEnd = 0x7f010220;
        public static final int lib_prefix_ptrDrawableStart = 0x7f010221;
        public static final int lib_prefix_ptrDrawableTop = 0x7f010222;
        public static final int lib_prefix_ptrHeaderBackground = 0x7f010223;
        public static final int lib_prefix_ptrHeaderSubTextColor = 0x7f010224;
        public static final int lib_prefix_ptrHeaderTextAppearance = 0x7f010225;
        public static final int lib_prefix_ptrHeaderTextColor = 0x7f010226;
        public static final int lib_prefix_ptrListViewExtrasEnabled = 0x7f010227;
        public static final int lib_prefix_ptrMode = 0x7f010228;
        public static final int lib_prefix_ptrOverScroll = 0x7f010229;
        public static final int lib_prefix_ptrRefreshableViewBackground = 0x7f01022a;
        public static final int lib_prefix_ptrRotateDrawableWhilePulling = 0x7f01022b;
        public static final int lib_prefix_ptrScrollingWhileRefreshingEnabled = 0x7f01022c;
        public static final int lib_prefix_ptrShowIndicator = 0x7f01022d;
        public static final int lib_prefix_ptrSubHeaderTextAppearance = 0x7f01022e;
        public static final int money_color = 0x7f010274;
        public static final int money_text = 0x7f010275;
        public static final int point_padding_left = 0x7f0102c4;
        public static final int point_padding_right = 0x7f0102c5;
        public static final int popupTextAlignment = 0x7f0102c8;
        public static final int prefix_color = 0x7f0102d9;
        public static final int prefix_padding = 0x7f0102da;
        public static final int prefix_size = 0x7f0102db;
        public static final int prefix_text = 0x7f0102dc;
        public static final int suffix_color = 0x7f0103a1;
        public static final int suffix_padding = 0x7f0103a2;
        public static final int suffix_size = 0x7f0103a3;
        public static final int suffix_text = 0x7f0103a4;
        public static final int textTint = 0x7f0103ef;
        public static final int upv_automeasure = 0x7f010450;
        public static final int upv_autoscroll = 0x7f010451;
        public static final int upv_disablescroll = 0x7f010452;
        public static final int upv_infiniteloop = 0x7f010453;
        public static final int upv_itemratio = 0x7f010454;
        public static final int upv_multiscreen = 0x7f010455;
        public static final int upv_ratio = 0x7f010456;
        public static final int upv_scrollmode = 0x7f010457;
        public static final int yuan_size = 0x7f01047c;

        private attr() {
        }
    }

    public static final class color {
        public static final int btn_filled_blue_bg_disabled = 0x7f060036;
        public static final int btn_filled_blue_bg_normal = 0x7f060037;
        public static final int btn_filled_blue_bg_pressed = 0x7f060038;
        public static final int btn_ghost_blue_border_disabled = 0x7f060039;
        public static final int btn_ghost_blue_border_pressed = 0x7f06003a;
        public static final int btn_ghost_blue_text_disabled = 0x7f06003b;
        public static final int btn_ghost_blue_text_pressed = 0x7f06003c;
        public static final int color_333333 = 0x7f060048;
        public static final int lib_prefix_customer_color_242424 = 0x7f060085;
        public static final int lib_prefix_customer_color_4c4c4c = 0x7f060086;
        public static final int lib_prefix_customer_color_F4A70E = 0x7f060087;
        public static final int lib_prefix_customer_color_e5e5e5 = 0x7f060088;
        public static final int lib_prefix_customer_color_fbc801 = 0x7f060089;
        public static final int lib_prefix_customer_color_red = 0x7f06008a;
        public static final int lib_prefix_customer_color_white = 0x7f06008b;
        public static final int light_gray = 0x7f06008c;

        private color() {
        }
    }

    public static final class dimen {
        public static final int lib_prefix_dimen15 = 0x7f07021d;
        public static final int lib_prefix_dimen180 = 0x7f07021e;
        public static final int lib_prefix_header_footer_left_right_padding = 0x7f07021f;
        public static final int lib_prefix_header_footer_top_bottom_padding = 0x7f070220;
        public static final int lib_prefix_indicator_corner_radius = 0x7f070221;
        public static final int lib_prefix_indicator_internal_padding = 0x7f070222;
        public static final int lib_prefix_indicator_right_padding = 0x7f070223;
        public static final int lib_prefix_textsize_13 = 0x7f070224;
        public static final int lib_prefix_textsize_15 = 0x7f070225;
        public static final int one_and_a_half_grid_unit = 0x7f070266;
        public static final int qmui_switch_size = 0x7f07026c;
        public static final int three_grid_unit = 0x7f070290;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int __picker_permission_description_popup_bg = 0x7f080006;
        public static final int arrow = 0x7f080056;
        public static final int checkbox_checked = 0x7f08009c;
        public static final int drawer_shadow = 0x7f0800ae;
        public static final int drop_down_shadow = 0x7f0800af;
        public static final int ic_arrow_drop_down_black_24dp = 0x7f0800c1;
        public static final int icon_chevron = 0x7f0800ce;
        public static final int icon_switch_checked = 0x7f0800d7;
        public static final int icon_switch_normal = 0x7f0800d8;
        public static final int lib_error = 0x7f0800d9;
        public static final int lib_prefix_btn_calllog_item = 0x7f0800da;
        public static final int lib_prefix_checkbox_checked = 0x7f0800db;
        public static final int lib_prefix_checkbox_normal = 0x7f0800dc;
        public static final int lib_prefix_custom_checkbox = 0x7f0800dd;
        public static final int lib_prefix_default_ptr_flip = 0x7f0800de;
        public static final int lib_prefix_default_ptr_rotate = 0x7f0800df;
        public static final int lib_prefix_dialog_title_bg = 0x7f0800e0;
        public static final int lib_prefix_ic_arrow = 0x7f0800e1;
        public static final int lib_prefix_indicator_arrow = 0x7f0800e2;
        public static final int lib_prefix_indicator_bg_bottom = 0x7f0800e3;
        public static final int lib_prefix_indicator_bg_top = 0x7f0800e4;
        public static final int lib_prefix_progress_loading = 0x7f0800e5;
        public static final int lib_prefix_progress_rotate = 0x7f0800e6;
        public static final int lib_prefix_pull_progress = 0x7f0800e7;
        public static final int lib_prefix_pull_progressdrawable = 0x7f0800e8;
        public static final int lib_prefix_rc_btn = 0x7f0800e9;
        public static final int lib_prefix_rc_down_btn = 0x7f0800ea;
        public static final int lib_prefix_rc_down_left_btn = 0x7f0800eb;
        public static final int lib_prefix_rc_down_reverse_btn = 0x7f0800ec;
        public static final int lib_prefix_rc_down_right_btn = 0x7f0800ed;
        public static final int lib_prefix_rc_down_right_theme_btn = 0x7f0800ee;
        public static final int lib_prefix_rc_no_select_btn = 0x7f0800ef;
        public static final int lib_prefix_rc_top_reverse_btn = 0x7f0800f0;
        public static final int lib_prefix_rc_up_btn = 0x7f0800f1;
        public static final int lib_prefix_update_bg = 0x7f0800f2;
        public static final int lib_shape_black_10 = 0x7f0800f3;
        public static final int lib_shape_gray_30 = 0x7f0800f4;
        public static final int lib_shape_primary_30 = 0x7f0800f5;
        public static final int lib_shape_red_30 = 0x7f0800f6;
        public static final int lib_shape_yellow_30 = 0x7f0800f7;
        public static final int lib_success = 0x7f0800f8;
        public static final int lib_warning = 0x7f0800f9;
        public static final int selector = 0x7f08017f;
        public static final int spinner_drawable = 0x7f0801bb;

        private drawable() {
        }
    }

    public static final class id {
        public static final int backward = 0x7f090064;
        public static final int center = 0x7f0900d8;
        public static final int content = 0x7f0900f1;
        public static final int dialog_list_item_layout = 0x7f090116;
        public static final int dialog_list_item_text = 0x7f090117;
        public static final int double_layout = 0x7f090121;
        public static final int empty = 0x7f090130;
        public static final int end = 0x7f090131;
        public static final int error = 0x7f090136;
        public static final int fl_inner = 0x7f09019c;
        public static final int forward = 0x7f0901a1;
        public static final int horizontal = 0x7f0901b9;
        public static final int ingnor_button = 0x7f0901d7;
        public static final int lib_prefix_pullgridview = 0x7f09024f;
        public static final int lib_prefix_pullscrollview = 0x7f090250;
        public static final int lib_prefix_pullviewpager = 0x7f090251;
        public static final int lib_prefix_pullwebview = 0x7f090252;
        public static final int lib_prefix_statusbar_view = 0x7f090253;
        public static final int lib_prefix_tag_multistateview = 0x7f090254;
        public static final int lib_prefix_translucent_view = 0x7f090255;
        public static final int ll_title = 0x7f0902d6;
        public static final int loading = 0x7f0902eb;
        public static final int message = 0x7f090302;
        public static final int negativeButton = 0x7f090314;
        public static final int neutralButton = 0x7f090315;
        public static final int none = 0x7f09031d;
        public static final int positiveButton = 0x7f090348;
        public static final int pull_to_refresh_image = 0x7f090365;
        public static final int pull_to_refresh_progress = 0x7f090366;
        public static final int pull_to_refresh_sub_text = 0x7f090367;
        public static final int pull_to_refresh_text = 0x7f090368;
        public static final int remark = 0x7f09039a;
        public static final int signal_layout = 0x7f09045e;
        public static final int start = 0x7f09047e;
        public static final int text_view_spinner = 0x7f0904a7;
        public static final int title = 0x7f0904af;
        public static final int tv_permission_description_message = 0x7f09061e;
        public static final int update_button = 0x7f09070f;
        public static final int update_content = 0x7f090710;
        public static final int vertical = 0x7f090714;

        private id() {
        }
    }

    public static final class layout {
        public static final int __picker_permission_description_popup = 0x7f0c0000;
        public static final int lib_prefix_custom_dialog_layout = 0x7f0c013b;
        public static final int lib_prefix_custom_dialog_list_item = 0x7f0c013c;
        public static final int lib_prefix_custom_dialog_list_item_bottom = 0x7f0c013d;
        public static final int lib_prefix_custom_dialog_list_item_top = 0x7f0c013e;
        public static final int lib_prefix_custom_dialog_list_layout = 0x7f0c013f;
        public static final int lib_prefix_custom_update_dialog = 0x7f0c0140;
        public static final int lib_prefix_pull_to_refresh_header_horizontal = 0x7f0c0141;
        public static final int lib_prefix_pull_to_refresh_header_vertical = 0x7f0c0142;
        public static final int lib_toast_error = 0x7f0c0143;
        public static final int lib_toast_success = 0x7f0c0144;
        public static final int lib_toast_warn = 0x7f0c0145;
        public static final int spinner_list_item = 0x7f0c0185;

        private layout() {
        }
    }

    public static final class string {
        public static final int lib_prefix_dialog_cancel = 0x7f0f009d;
        public static final int lib_prefix_global_tag = 0x7f0f009e;
        public static final int lib_prefix_pull_to_refresh_from_bottom_pull_label = 0x7f0f009f;
        public static final int lib_prefix_pull_to_refresh_from_bottom_refreshing_label = 0x7f0f00a0;
        public static final int lib_prefix_pull_to_refresh_from_bottom_release_label = 0x7f0f00a1;
        public static final int lib_prefix_pull_to_refresh_pull_label = 0x7f0f00a2;
        public static final int lib_prefix_pull_to_refresh_refreshing_label = 0x7f0f00a3;
        public static final int lib_prefix_pull_to_refresh_release_label = 0x7f0f00a4;
        public static final int lib_prefix_str_version_update = 0x7f0f00a5;

        private string() {
        }
    }

    public static final class style {
        public static final int lib_prefix_Dialog = 0x7f10021a;
        public static final int lib_prefix_Update_Dialog = 0x7f10021b;

        private style() {
        }
    }

    public static final class styleable {
        public static final int MoneyView_cent_size = 0;
        public static final int MoneyView_grouping = 1;
        public static final int MoneyView_money_color = 2;
        public static final int MoneyView_money_text = 3;
        public static final int MoneyView_point_padding_left = 4;
        public static final int MoneyView_point_padding_right = 5;
        public static final int MoneyView_prefix_color = 6;
        public static final int MoneyView_prefix_padding = 7;
        public static final int MoneyView_prefix_size = 8;
        public static final int MoneyView_prefix_text = 9;
        public static final int MoneyView_suffix_color = 10;
        public static final int MoneyView_suffix_padding = 11;
        public static final int MoneyView_suffix_size = 12;
        public static final int MoneyView_suffix_text = 13;
        public static final int MoneyView_yuan_size = 14;

        public static final int NiceSpinner_arrowDrawable = 0;
        public static final int NiceSpinner_arrowTint = 1;
        public static final int NiceSpinner_backgroundSelector = 2;
        public static final int NiceSpinner_dropDownListPaddingBottom = 3;
        public static final int NiceSpinner_hideArrow = 4;
        public static final int NiceSpinner_popupTextAlignment = 5;
        public static final int NiceSpinner_textTint = 6;

        public static final int UltraViewPager_upv_automeasure = 0;
        public static final int UltraViewPager_upv_autoscroll = 1;
        public static final int UltraViewPager_upv_disablescroll = 2;
        public static final int UltraViewPager_upv_infiniteloop = 3;
        public static final int UltraViewPager_upv_itemratio = 4;
        public static final int UltraViewPager_upv_multiscreen = 5;
        public static final int UltraViewPager_upv_ratio = 6;
        public static final int UltraViewPager_upv_scrollmode = 7;

        public static final int lib_prefix_MultiStateView_lib_prefix_msv_animateViewChanges = 0;
        public static final int lib_prefix_MultiStateView_lib_prefix_msv_emptyView = 1;
        public static final int lib_prefix_MultiStateView_lib_prefix_msv_errorView = 2;
        public static final int lib_prefix_MultiStateView_lib_prefix_msv_loadingView = 3;
        public static final int lib_prefix_MultiStateView_lib_prefix_msv_viewState = 4;

        public static final int lib_prefix_PullToRefresh_lib_prefix_ptrAdapterViewBackground = 0;
        public static final int lib_prefix_PullToRefresh_lib_prefix_ptrAnimationStyle = 1;
        public static final int lib_prefix_PullToRefresh_lib_prefix_ptrDrawable = 2;
        public static final int lib_prefix_PullToRefresh_lib_prefix_ptrDrawableBottom = 3;
        public static final int lib_prefix_PullToRefresh_lib_prefix_ptrDrawableEnd = 4;
        public static final int lib_prefix_PullToRefresh_lib_prefix_ptrDrawableStart = 5;
        public static final int lib_prefix_PullToRefresh_lib_prefix_ptrDrawableTop = 6;
        public static final int lib_prefix_PullToRefresh_lib_prefix_ptrHeaderBackground = 7;
        public static final int lib_prefix_PullToRefresh_lib_prefix_ptrHeaderSubTextColor = 8;
        public static final int lib_prefix_PullToRefresh_lib_prefix_ptrHeaderTextAppearance = 9;
        public static final int lib_prefix_PullToRefresh_lib_prefix_ptrHeaderTextColor = 10;
        public static final int lib_prefix_PullToRefresh_lib_prefix_ptrListViewExtrasEnabled = 11;
        public static final int lib_prefix_PullToRefresh_lib_prefix_ptrMode = 12;
        public static final int lib_prefix_PullToRefresh_lib_prefix_ptrOverScroll = 13;
        public static final int lib_prefix_PullToRefresh_lib_prefix_ptrRefreshableViewBackground = 14;
        public static final int lib_prefix_PullToRefresh_lib_prefix_ptrRotateDrawableWhilePulling = 15;
        public static final int lib_prefix_PullToRefresh_lib_prefix_ptrScrollingWhileRefreshingEnabled = 16;
        public static final int lib_prefix_PullToRefresh_lib_prefix_ptrShowIndicator = 17;
        public static final int lib_prefix_PullToRefresh_lib_prefix_ptrSubHeaderTextAppearance = 18;

        public static int[] MoneyView = {
                0x7f01008d, 0x7f010186, 0x7f010274, 0x7f010275, 0x7f0102c4,
                0x7f0102c5, 0x7f0102d9, 0x7f0102da, 0x7f0102db, 0x7f0102dc,
                0x7f0103a1, 0x7f0103a2, 0x7f0103a3, 0x7f0103a4, 0x7f01047c
        };

        public static int[] NiceSpinner = {
                0x7f010033, 0x7f010036, 0x7f010045, 0x7f010122, 0x7f01018d,
                0x7f0102c8, 0x7f0103ef
        };

        public static int[] UltraViewPager = {
                0x7f010450, 0x7f010451, 0x7f010452, 0x7f010453, 0x7f010454,
                0x7f010455, 0x7f010456, 0x7f010457
        };

        public static int[] lib_prefix_MultiStateView = {
                0x7f010217, 0x7f010218, 0x7f010219, 0x7f01021a, 0x7f01021b
        };

        public static int[] lib_prefix_PullToRefresh = {
                0x7f01021c, 0x7f01021d, 0x7f01021e, 0x7f01021f, 0x7f010220,
                0x7f010221, 0x7f010222, 0x7f010223, 0x7f010224, 0x7f010225,
                0x7f010226, 0x7f010227, 0x7f010228, 0x7f010229, 0x7f01022a,
                0x7f01022b, 0x7f01022c, 0x7f01022d, 0x7f01022e
        };

        private styleable() {
        }
    }
}

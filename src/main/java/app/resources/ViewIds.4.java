package app.resources;

// Declares public static final integer view identifiers, mostly for registration, sign-up,
// risk warning, schedule, search and showcase screens.
public final class ViewIds {
    /**
     * Values are int literals, and each one given here is exactly one more than the previous
     * declaration. For example, registration_leverage_no_choice_top_container is 2131297648 and
     * required_margin_label, seventeen lines further down, is 2131297665. Because the run has no
     * gaps, a new identifier cannot go between two existing ones without renumbering everything
     * after it. No two constants in this class may share a value.
     */
    public static final int registration_leverage_no_choice_top_container = 2131297648;
    public static final int registration_safecap_leverage_links;
    /**
     * regulated_provider_container, _image and _text hold 2131297650 to 2131297652. That is one id
     * each for a container, its image and its text, and the trio is repeated for secure_platform
     * and security_privacy_standards.
     */
    public static final int regulated_provider_container = 2131297650;
    public static final int regulated_provider_image = 2131297651;
    public static final int regulated_provider_text = 2131297652;
    public static final int reminder_body_input_view;
    public static final int reminder_title_input_view;
    public static final int remove = 2131297655;
    public static final int remove_indicator = 2131297656;
    public static final int request_account_view;
    public static final int request_action_view;
    public static final int request_amount_view;
    public static final int request_date_view;
    public static final int request_method_view;
    public static final int request_status_image_view;
    public static final int request_status_view;
    public static final int required_margin = 2131297664;
    public static final int required_margin_label = 2131297665;
    public static final int restore_password_description = 2131297666;
    public static final int restore_password_email_input = 2131297667;
    public static final int restore_password_header = 2131297668;
    public static final int result_error_layout;
    public static final int result_error_view;
    public static final int result_success_layout;
    /**
     * reverseSawtooth sorts before revoke_withdrawal_method_bottom_container because the capital S
     * of the former is compared against the o of the latter.
     */
    public static final int reverseSawtooth = 2131297672;
    public static final int revoke_withdrawal_method_bottom_container = 2131297673;
    public static final int revoke_withdrawal_method_button;
    public static final int right = 2131297675;
    public static final int right_action;
    public static final int right_icon = 2131297677;
    public static final int right_side = 2131297678;
    public static final int right_side_bar = 2131297679;
    public static final int right_side_bar_container = 2131297680;
    public static final int right_side_menu;
    public static final int risk_caution_accept = 2131297682;
    public static final int risk_caution_accept_checkbox;
    public static final int risk_caution_accept_desc;
    public static final int risk_caution_accept_error;
    public static final int risk_warning_cancel_button;
    public static final int risk_warning_click_help;
    public static final int risk_warning_header;
    public static final int risk_warning_hint;
    public static final int risk_warning_info;
    public static final int risk_warning_input_field;
    public static final int risk_warning_input_field_error;
    public static final int risk_warning_items_container = 2131297693;
    public static final int risk_warning_proceed_button;
    public static final int risk_warning_text;
    /**
     * rootLayout and root_layout are two separate constants. They differ only by case and
     * underscore. Merging or renaming one changes which views resolve to it. By character code,
     * rootLayout must stay first.
     */
    public static final int rootLayout;
    public static final int root_layout;
    public static final int rounded = 2131297698;
    public static final int row = 2131297699;
    /**
     * row_index_key sits between row and row_reverse and shares the same numbering run, so it
     * cannot hold a value that collides with any view id here.
     */
    public static final int row_index_key = 2131297700;
    public static final int row_reverse = 2131297701;
    public static final int save_btn;
    public static final int save_button_saving_completed;
    public static final int save_button_saving_failed;
    public static final int save_non_transition_alpha = 2131297705;
    public static final int save_overlay_view = 2131297706;
    public static final int saving_indicator;
    public static final int sawtooth = 2131297708;
    public static final int scale = 2131297709;
    /**
     * Each weekday has four ids: the day itself, _start, _end and _switch. The blocks are ordered
     * fri, mon, thu, tue, wed, which is alphabetical. Code that walks the week must not assume
     * declaration order matches calendar order. Only Monday to Friday have ids in this class.
     */
    public static final int schedule_container;
    public static final int schedule_day_fri_end;
    public static final int schedule_day_fri_start;
    public static final int schedule_day_fri_switch;
    public static final int schedule_day_friday;
    public static final int schedule_day_mon_end;
    public static final int schedule_day_mon_start;
    public static final int schedule_day_mon_switch;
    public static final int schedule_day_monday;
    public static final int schedule_day_thu_end;
    public static final int schedule_day_thu_start;
    public static final int schedule_day_thu_switch;
    public static final int schedule_day_thursday;
    public static final int schedule_day_tue_end;
    public static final int schedule_day_tue_start;
    public static final int schedule_day_tue_switch;
    public static final int schedule_day_tuesday;
    public static final int schedule_day_wed_end;
    public static final int schedule_day_wed_start;
    public static final int schedule_day_wed_switch;
    public static final int schedule_day_wednesday;
    /**
     * schedule_note is 2131297731, which is 22 more than scale at 2131297709. That count includes
     * the twenty-one ids of schedule_container and the weekday blocks in between.
     */
    public static final int schedule_note = 2131297731;
    public static final int schedule_title;
    public static final int screen = 2131297733;
    /**
     * The three scrill_ ids are 2131297734 to 2131297736. They sort before scroll because i
     * precedes o.
     */
    public static final int scrill_beneficiary_name_view = 2131297734;
    public static final int scrill_comment_view = 2131297735;
    public static final int scrill_money_bookers_email_view = 2131297736;
    public static final int scroll = 2131297737;
    public static final int scrollIndicatorDown = 2131297738;
    public static final int scrollIndicatorUp = 2131297739;
    public static final int scrollView = 2131297740;
    public static final int scrollable = 2131297741;
    /**
     * The search_ names run from search_badge at 2131297742 to search_voice_btn at 2131297763,
     * twenty-two declarations for twenty-one steps. No other name can be added inside that range
     * without renumbering.
     */
    public static final int search_badge = 2131297742;
    public static final int search_bar = 2131297743;
    public static final int search_button = 2131297744;
    public static final int search_clear_all;
    public static final int search_close_btn = 2131297746;
    public static final int search_edit_frame = 2131297747;
    public static final int search_field_divider;
    public static final int search_footer_view = 2131297749;
    public static final int search_fragment;
    public static final int search_go_btn = 2131297751;
    public static final int search_icon;
    public static final int search_input_container;
    public static final int search_input_field = 2131297754;
    public static final int search_item_name = 2131297755;
    public static final int search_mag_icon = 2131297756;
    public static final int search_nested_graph = 2131297757;
    public static final int search_plate = 2131297758;
    public static final int search_progress = 2131297759;
    public static final int search_progress_message = 2131297760;
    public static final int search_result_list;
    public static final int search_src_text = 2131297762;
    public static final int search_voice_btn = 2131297763;
    public static final int second_guideline;
    public static final int secure_platform_container = 2131297765;
    public static final int secure_platform_image = 2131297766;
    public static final int secure_platform_text = 2131297767;
    public static final int security_answer_text = 2131297768;
    public static final int security_answer_text_error = 2131297769;
    public static final int security_privacy_standards_container = 2131297770;
    public static final int security_privacy_standards_image = 2131297771;
    public static final int security_privacy_standards_text = 2131297772;
    public static final int security_question_spinner = 2131297773;
    public static final int see_leverage_message_tv;
    public static final int select_dialog_listview = 2131297775;
    public static final int selected = 2131297776;
    public static final int selected_view = 2131297777;
    public static final int sell = 2131297778;
    public static final int sell_rate;
    public static final int sell_value = 2131297780;
    public static final int sentiment_buy_line;
    public static final int sentiment_layout;
    public static final int sentiment_question_mark;
    public static final int sentiment_sell_line;
    public static final int sentiment_title_view;
    public static final int servers_list_view = 2131297786;
    public static final int set_value = 2131297787;
    /**
     * short_reg_ and short_registration_ are separate prefixes, and neither shares ids with the
     * sign_up_ set further down. A view placed in the short form needs its own constant, even when
     * a sign_up_ name reads the same.
     */
    public static final int short_reg_full_name_til;
    public static final int short_reg_risk_warn_text;
    public static final int short_registration_account_exists;
    public static final int short_registration_confirm_password;
    public static final int short_registration_confirm_password_error;
    public static final int short_registration_email;
    public static final int short_registration_email_error;
    public static final int short_registration_footer_container = 2131297795;
    public static final int short_registration_footer_submit_button;
    public static final int short_registration_full_name;
    public static final int short_registration_full_name_error;
    public static final int short_registration_marketing_program_container;
    public static final int short_registration_marketing_program_error;
    public static final int short_registration_marketing_program_text;
    public static final int short_registration_password;
    public static final int short_registration_password_error;
    public static final int short_registration_promo_code;
    public static final int short_registration_promo_code_error;
    public static final int short_registration_promo_section;
    public static final int short_registration_security_container;
    public static final int short_sign_up_password_confirmation_container;
    /**
     * showCustom, showHome and showTitle, at 2131297810 to 2131297812, sort ahead of
     * show_in_timescale_list because capitals come before the underscore.
     */
    public static final int shortcut = 2131297809;
    public static final int showCustom = 2131297810;
    public static final int showHome = 2131297811;
    public static final int showTitle = 2131297812;
    /**
     * show_in_timescale_list and show_messages each pair with a _layout id one higher. They are
     * 2131297813 and 2131297814 for the first, and 2131297817 and 2131297818 for the second.
     */
    public static final int show_in_timescale_list = 2131297813;
    public static final int show_in_timescale_list_layout = 2131297814;
    public static final int show_indicators = 2131297815;
    public static final int show_legend = 2131297816;
    public static final int show_messages = 2131297817;
    public static final int show_messages_layout = 2131297818;
    public static final int show_portfolio = 2131297819;
    /**
     * The showcase_ ids sort before sideLabel at 2131297836 and sign_up_ because c precedes d and
     * i. showcase_sign_up_header keeps its showcase_ prefix and belongs to this block, not to
     * sign_up_.
     */
    public static final int showcase_background_view;
    public static final int showcase_container = 2131297821;
    public static final int showcase_description_view;
    public static final int showcase_details = 2131297823;
    public static final int showcase_details_text = 2131297824;
    public static final int showcase_got_it;
    public static final int showcase_indicator;
    public static final int showcase_last_page_button;
    public static final int showcase_sign_up_header = 2131297828;
    public static final int showcase_sign_up_view_pager = 2131297829;
    public static final int showcase_skip_button = 2131297830;
    public static final int showcase_title = 2131297831;
    public static final int showcase_title_icon_view;
    public static final int showcase_title_text = 2131297833;
    public static final int showcase_title_view;
    public static final int showcase_view_pager;
    public static final int sideLabel = 2131297836;
    /**
     * Most sign-up questions use a group of four ids in the order _container, _error, _spinner,
     * _title. For example, sign_up_bull_market runs 2131297859 to 2131297862. Some groups add
     * _details and _details_error, which sort between _container and _error.
     */
    public static final int sign_up_acceptable_risk_reward_profile_container = 2131297837;
    public static final int sign_up_acceptable_risk_reward_profile_error = 2131297838;
    public static final int sign_up_acceptable_risk_reward_profile_spinner = 2131297839;
    public static final int sign_up_acceptable_risk_reward_profile_title = 2131297840;
    public static final int sign_up_account_company_spinner;
    public static final int sign_up_account_currency_spinner;
    public static final int sign_up_address;
    public static final int sign_up_address_error;
    public static final int sign_up_amount_of_initial_deposit;
    public static final int sign_up_amount_of_initial_deposit_error;
    public static final int sign_up_amount_of_initial_deposit_title;
    public static final int sign_up_anticipated_account_turnover_container = 2131297848;
    public static final int sign_up_anticipated_account_turnover_details;
    public static final int sign_up_anticipated_account_turnover_details_error;
    public static final int sign_up_anticipated_account_turnover_error;
    public static final int sign_up_anticipated_account_turnover_question;
    public static final int sign_up_anticipated_account_turnover_spinner;
    public static final int sign_up_anticipated_account_turnover_title;
    public static final int sign_up_apple_container = 2131297855;
    public static final int sign_up_apple_error;
    public static final int sign_up_apple_spinner;
    public static final int sign_up_apple_title;
    public static final int sign_up_bull_market_container = 2131297859;
    public static final int sign_up_bull_market_error = 2131297860;
    public static final int sign_up_bull_market_spinner = 2131297861;
    public static final int sign_up_bull_market_title = 2131297862;
    public static final int sign_up_cancel_button;
    public static final int sign_up_cfd_trading_container = 2131297864;
    public static final int sign_up_cfd_trading_error;
    public static final int sign_up_cfd_trading_spinner;
    public static final int sign_up_cfd_trading_title;
    public static final int sign_up_citizenship_container = 2131297868;
    public static final int sign_up_citizenship_error;
    public static final int sign_up_citizenship_spinner;
    public static final int sign_up_citizenship_title;
    public static final int sign_up_city;
    public static final int sign_up_city_error;
    public static final int sign_up_commodities_volume_2years_container = 2131297874;
    public static final int sign_up_commodities_volume_2years_details;
    public static final int sign_up_commodities_volume_2years_details_error;
    public static final int sign_up_commodities_volume_2years_error;
    public static final int sign_up_commodities_volume_2years_spinner;
    public static final int sign_up_commodities_volume_2years_title;
    public static final int sign_up_commodities_with_leverage_container = 2131297880;
    public static final int sign_up_commodities_with_leverage_error;
    public static final int sign_up_commodities_with_leverage_spinner;
    public static final int sign_up_commodities_with_leverage_title;
    /**
     * sign_up_confirm_password and sign_up_confirm_password_error are 2131297884 and 2131297885.
     * They are kept separate from short_registration_confirm_password, which has its own id.
     */
    public static final int sign_up_confirm_password = 2131297884;
    public static final int sign_up_confirm_password_error = 2131297885;
    public static final int sign_up_congrats_mid_score_links_divide_view;
    public static final int sign_up_congrats_mid_score_links_view;
    public static final int sign_up_congrats_mid_score_message;
    public static final int sign_up_congrats_mid_score_note;
    public static final int sign_up_congratulations_container;
    public static final int sign_up_congratulations_title;
    public static final int sign_up_countries_of_activities_container = 2131297892;
    public static final int sign_up_countries_of_activities_error = 2131297893;
    public static final int sign_up_countries_of_activities_til = 2131297894;
    public static final int sign_up_countries_of_activities_title = 2131297895;
    public static final int sign_up_country_code = 2131297896;
    public static final int sign_up_country_error;
    public static final int sign_up_country_of_tax;
    public static final int sign_up_country_of_tax_container;
    public static final int sign_up_country_of_tax_error;
    public static final int sign_up_country_of_tax_spinner;
    public static final int sign_up_country_of_tax_title;
    public static final int sign_up_country_spinner;
    public static final int sign_up_country_title = 2131297904;
    public static final int sign_up_created_account_desc;
    public static final int sign_up_date_of_birth;
    public static final int sign_up_date_of_birth_container = 2131297907;
    public static final int sign_up_date_of_birth_desc = 2131297908;
    public static final int sign_up_date_of_birth_error;
    public static final int sign_up_derivatives_leverage_container = 2131297910;
    public static final int sign_up_derivatives_leverage_error = 2131297911;
    public static final int sign_up_derivatives_leverage_spinner = 2131297912;
    public static final int sign_up_derivatives_leverage_title = 2131297913;
    public static final int sign_up_different_withdrawals_destination_desc_country_error;
    public static final int sign_up_different_withdrawals_destination_desc_country_spinner;
    public static final int sign_up_different_withdrawals_destination_desc_error;
    public static final int sign_up_different_withdrawals_destination_desc_value;
    public static final int sign_up_different_withdrawals_destination_error;
    /**
     * Yes/no questions take three ids: _radio_button_no, _radio_button_yes and _radio_group. By
     * sorting, no always precedes yes, so declaration order says nothing about which option is
     * shown first.
     */
    public static final int sign_up_different_withdrawals_destination_radio_button_no;
    public static final int sign_up_different_withdrawals_destination_radio_button_yes;
    public static final int sign_up_different_withdrawals_destination_radio_group;
    public static final int sign_up_different_withdrawals_destination_title = 2131297922;
    public static final int sign_up_e_verification_checkbox;
    public static final int sign_up_e_verification_container = 2131297924;
    public static final int sign_up_e_verification_desc;
    public static final int sign_up_e_verification_question;
    public static final int sign_up_email = 2131297927;
    public static final int sign_up_email_error = 2131297928;
    public static final int sign_up_employer_business = 2131297929;
    public static final int sign_up_employer_business_error = 2131297930;
    public static final int sign_up_employment_status_container = 2131297931;
    public static final int sign_up_employment_status_details;
    public static final int sign_up_employment_status_details_error;
    public static final int sign_up_employment_status_details_title;
    public static final int sign_up_employment_status_error;
    public static final int sign_up_employment_status_spinner;
    public static final int sign_up_employment_status_title;
    public static final int sign_up_estimated_gross_income_details;
    public static final int sign_up_estimated_gross_income_details_error;
    public static final int sign_up_estimated_gross_income_error;
    public static final int sign_up_estimated_gross_income_spinner;
    public static final int sign_up_estimated_gross_income_title;
    public static final int sign_up_eur_usd_buy_container = 2131297943;
    public static final int sign_up_eur_usd_buy_error = 2131297944;
    public static final int sign_up_eur_usd_buy_spinner = 2131297945;
    public static final int sign_up_eur_usd_buy_title = 2131297946;
    public static final int sign_up_familiar_service_types_container = 2131297947;
    public static final int sign_up_familiar_service_types_til;
    public static final int sign_up_fb_container = 2131297949;
    public static final int sign_up_fb_error;
    public static final int sign_up_fb_spinner;
    public static final int sign_up_fb_title;
    public static final int sign_up_field_of_study_details;
    public static final int sign_up_field_of_study_details_error;
    public static final int sign_up_field_of_study_error;
    public static final int sign_up_field_of_study_spinner;
    public static final int sign_up_field_of_study_title = 2131297957;
    public static final int sign_up_first_name;
    public static final int sign_up_first_name_error;
    public static final int sign_up_footer_button;
    public static final int sign_up_footer_container = 2131297961;
    public static final int sign_up_forex_volume_2years_container = 2131297962;
    public static final int sign_up_forex_volume_2years_details;
    public static final int sign_up_forex_volume_2years_details_error;
    public static final int sign_up_forex_volume_2years_error;
    public static final int sign_up_forex_volume_2years_spinner;
    public static final int sign_up_forex_volume_2years_title;
    public static final int sign_up_forex_with_leverage_container = 2131297968;
    public static final int sign_up_forex_with_leverage_error;
    public static final int sign_up_forex_with_leverage_spinner;
    public static final int sign_up_forex_with_leverage_title;
    public static final int sign_up_frequency_trading_with_leveraged_products_container = 2131297972;
    public static final int sign_up_frequency_trading_with_leveraged_products_error;
    public static final int sign_up_frequency_trading_with_leveraged_products_spinner;
    public static final int sign_up_frequency_trading_with_leveraged_products_title;
    public static final int sign_up_full_name_container;
    public static final int sign_up_get_bonus_title;
    public static final int sign_up_has_experience_container = 2131297978;
    public static final int sign_up_has_experience_error;
    public static final int sign_up_has_experience_radio_button_no;
    public static final int sign_up_has_experience_radio_button_yes;
    public static final int sign_up_has_experience_radio_group;
    public static final int sign_up_has_experience_title = 2131297983;
    public static final int sign_up_have_more_than_one_tin_checkbox;
    public static final int sign_up_have_more_than_one_tin_error = 2131297985;
    public static final int sign_up_header = 2131297986;
    public static final int sign_up_incoming_funds_origin_country_error;
    public static final int sign_up_incoming_funds_origin_country_spinner;
    public static final int sign_up_incoming_funds_origin_error;
    public static final int sign_up_incoming_funds_origin_title = 2131297990;
    public static final int sign_up_incoming_funds_origin_value;
    public static final int sign_up_industry_details;
    public static final int sign_up_industry_details_error;
    public static final int sign_up_industry_error;
    public static final int sign_up_industry_spinner;
    public static final int sign_up_industry_title;
    public static final int sign_up_investment_objectives_container = 2131297997;
    public static final int sign_up_investment_objectives_error = 2131297998;
    public static final int sign_up_investment_objectives_spinner = 2131297999;
    /**
     * sign_up_investment_objectives_title is 2131298000, and sign_up_italian_fiscal_code_container
     * two lines below is 2131298002. This confirms that the run continues unbroken past this
     * point.
     */
    public static final int sign_up_investment_objectives_title = 2131298000;
    public static final int sign_up_italian_fiscal_code;
    public static final int sign_up_italian_fiscal_code_container = 2131298002;
    public static final int sign_up_italian_fiscal_code_error;
    public static final int sign_up_italian_fiscal_code_hint;
    public static final int sign_up_last_name;
    public static final int sign_up_last_name_error;
    public static final int sign_up_level_of_education_container = 2131298007;
    public static final int sign_up_level_of_education_error;
    public static final int sign_up_level_of_education_spinner;
    public static final int sign_up_level_of_education_title = 2131298010;
    public static final int sign_up_leverage_average_level_container = 2131298011;
    public static final int sign_up_leverage_average_level_error;
    public static final int sign_up_leverage_average_level_spinner;
    public static final int sign_up_leverage_average_level_title = 2131298014;
    public static final int sign_up_leverage_behavior_container = 2131298015;
    public static final int sign_up_leverage_behavior_error;
    public static final int sign_up_leverage_behavior_spinner;
    public static final int sign_up_leverage_behavior_title = 2131298018;
    public static final int sign_up_leverage_done_btn_container;
    public static final int sign_up_leverage_done_button;
    /**
     * sign_up_leverage_magnifies_both_gains_and_losses has no _container or _title. The bare name,
     * 2131298021, stands alongside its _error and _spinner ids.
     */
    public static final int sign_up_leverage_magnifies_both_gains_and_losses = 2131298021;
    public static final int sign_up_leverage_magnifies_both_gains_and_losses_error;
    public static final int sign_up_leverage_magnifies_both_gains_and_losses_spinner;
    public static final int sign_up_leverage_max_position_container = 2131298024;
    public static final int sign_up_leverage_max_position_error;
    public static final int sign_up_leverage_max_position_spinner;
    public static final int sign_up_leverage_max_position_title;
    public static final int sign_up_leverage_selection_container = 2131298028;
    public static final int sign_up_leveraged_trades_in_cfd_container = 2131298029;
    public static final int sign_up_leveraged_trades_in_cfd_error = 2131298030;
    public static final int sign_up_leveraged_trades_in_cfd_spinner = 2131298031;
    public static final int sign_up_leveraged_trades_in_cfd_title = 2131298032;
    public static final int sign_up_lose_reaction_container = 2131298033;
    public static final int sign_up_lose_reaction_error = 2131298034;
    public static final int sign_up_lose_reaction_spinner = 2131298035;
    public static final int sign_up_lose_reaction_title = 2131298036;
    /**
     * sign_up_maintain_tin uses the radio trio and adds _question, _title_container and _tooltip.
     * Those sort after _radio_group, so they sit at the end of the group and the class.
     */
    public static final int sign_up_maintain_tin_container = 2131298037;
    public static final int sign_up_maintain_tin_error;
    public static final int sign_up_maintain_tin_question;
    public static final int sign_up_maintain_tin_radio_button_no;
    public static final int sign_up_maintain_tin_radio_button_yes;
    public static final int sign_up_maintain_tin_radio_group;
    public static final int sign_up_maintain_tin_title;
    public static final int sign_up_maintain_tin_title_container;
    public static final int sign_up_maintain_tin_tooltip;
}

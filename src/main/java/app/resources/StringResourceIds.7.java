package app.resources;

// Resource identifiers for sign-up, SMS verification, statistics, tab labels and related screens.
public final class StringResourceIds {
    /**
     * The numbered values form one run that rises by one per declared row, so a value is
     * 2131823324 plus the number of rows below this one. For example, sign_up_complete_header is
     * thirteen rows down and holds 2131823337.
     */
    static public final int sign_up_cfd_trade_experience_over_100=2131823324;
    static public final int sign_up_cfd_trade_experience_up_25=2131823325;
    static public final int sign_up_cfd_trading_experience=2131823326;
    static public final int sign_up_cfd_trading_frequency=2131823327;
    static public final int sign_up_cfd_trading_volume=2131823328;
    /**
     * Rows without a value still advance the count. After this row and the three below it, the run
     * resumes at 2131823333, five above the 2131823328 two rows up.
     */
    static public final int sign_up_citizenship;
    static public final int sign_up_close_out_your_open_positions;
    static public final int sign_up_commission_for_dividend;
    static public final int sign_up_commodities_title;
    /**
     * Every number written here is a compile-time constant. Java copies such values into each
     * class that reads them, so a changed number only reaches those classes after they are
     * recompiled too.
     */
    static public final int sign_up_commodities_volume_2years_title=2131823333;
    static public final int sign_up_commodities_with_leverage_title=2131823334;
    static public final int sign_up_company_profession_name=2131823335;
    static public final int sign_up_complete=2131823336;
    static public final int sign_up_complete_header=2131823337;
    static public final int sign_up_congratulations=2131823338;
    /**
     * Here the run steps from 2131823338 to 2131823343 across the four rows in between. Position,
     * not the previous written value, decides each number.
     */
    static public final int sign_up_contracts_for_difference;
    static public final int sign_up_contracts_from_deed;
    static public final int sign_up_country;
    static public final int sign_up_country_of_tax;
    static public final int sign_up_created_account=2131823343;
    static public final int sign_up_currency=2131823344;
    static public final int sign_up_date_of_birth_item_desc=2131823345;
    static public final int sign_up_demand_for_additional_funds=2131823346;
    static public final int sign_up_derivatives_leverage_title=2131823347;
    static public final int sign_up_different_withdrawals_destination;
    static public final int sign_up_e_verification_hint;
    static public final int sign_up_employer_business=2131823350;
    static public final int sign_up_employer_name=2131823351;
    static public final int sign_up_employment_status;
    static public final int sign_up_employment_status_title=2131823353;
    static public final int sign_up_estimated_employment_status=2131823354;
    static public final int sign_up_estimated_gross_income;
    static public final int sign_up_experience=2131823356;
    static public final int sign_up_false;
    static public final int sign_up_feature_trade_experience=2131823358;
    /**
     * The answer options are sorted by name, not by amount of experience. IDs run base, 25_100,
     * never, over_100, up_25, so comparing IDs does not rank the answers.
     */
    static public final int sign_up_feature_trade_experience_25_100=2131823359;
    static public final int sign_up_feature_trade_experience_never=2131823360;
    static public final int sign_up_feature_trade_experience_over_100=2131823361;
    static public final int sign_up_feature_trade_experience_up_25=2131823362;
    static public final int sign_up_field_of_study;
    static public final int sign_up_financial_information_screen;
    static public final int sign_up_financial_knowledge_screen;
    static public final int sign_up_forex_cfd_trading_experience;
    static public final int sign_up_forex_cfd_trading_experience_question;
    static public final int sign_up_forex_cfd_trading_frequency;
    static public final int sign_up_forex_cfd_trading_frequency_question;
    static public final int sign_up_forex_title;
    static public final int sign_up_forex_volume_2years_title=2131823371;
    static public final int sign_up_forex_with_leverage_title=2131823372;
    static public final int sign_up_frequency=2131823373;
    static public final int sign_up_fx_trading_experience=2131823374;
    static public final int sign_up_fx_trading_frequency=2131823375;
    static public final int sign_up_fx_trading_volume=2131823376;
    static public final int sign_up_has_experience=2131823377;
    static public final int sign_up_header=2131823378;
    static public final int sign_up_hint_address;
    static public final int sign_up_hint_city;
    static public final int sign_up_hint_confirm_password;
    static public final int sign_up_hint_country_code;
    static public final int sign_up_hint_date_of_birth;
    static public final int sign_up_hint_email;
    static public final int sign_up_hint_first_name;
    static public final int sign_up_hint_last_name;
    static public final int sign_up_hint_login;
    static public final int sign_up_hint_password;
    static public final int sign_up_hint_phone;
    static public final int sign_up_hint_please_select;
    static public final int sign_up_hint_please_specify;
    static public final int sign_up_hint_zip_code;
    static public final int sign_up_in_the_past_2years_title=2131823393;
    static public final int sign_up_incoming_funds_origin;
    static public final int sign_up_incoming_funds_origin_hint;
    static public final int sign_up_industry;
    static public final int sign_up_invalid_nci_code;
    static public final int sign_up_invalid_tin_code;
    static public final int sign_up_investor_information_screen;
    /**
     * Since values follow position, inserting a name anywhere above shifts every later value up by
     * one. Appending or replacing keeps earlier numbers where they are.
     */
    static public final int sign_up_italian_fiscal_code=2131823400;
    static public final int sign_up_language=2131823401;
    static public final int sign_up_level_of_education;
    static public final int sign_up_leverage_average_level_title=2131823403;
    static public final int sign_up_leverage_magnifies_both_gains=2131823404;
    static public final int sign_up_leverage_volume_experience_lve_daily;
    static public final int sign_up_leverage_volume_experience_lve_monthly;
    static public final int sign_up_leverage_volume_experience_lve_never;
    static public final int sign_up_leverage_volume_experience_lve_several_year;
    static public final int sign_up_leverage_volume_experience_lve_weekly;
    static public final int sign_up_lose_reaction=2131823410;
    static public final int sign_up_lose_reaction_keep_trading=2131823411;
    static public final int sign_up_lose_reaction_maybe_close_account=2131823412;
    static public final int sign_up_lose_reaction_this_is_life=2131823413;
    static public final int sign_up_lose_reaction_would_not_trade=2131823414;
    static public final int sign_up_main_source;
    static public final int sign_up_marital_status;
    static public final int sign_up_medium_score_risk=2131823417;
    static public final int sign_up_messages_and_updates;
    static public final int sign_up_nationality;
    static public final int sign_up_nature_of_transactions;
    static public final int sign_up_nci_field_description=2131823421;
    static public final int sign_up_net_disposable_income_title;
    static public final int sign_up_net_worth;
    static public final int sign_up_next_business_day;
    static public final int sign_up_nino_popup_title;
    static public final int sign_up_occupation=2131823426;
    static public final int sign_up_open_more_positions;
    static public final int sign_up_order_type=2131823428;
    static public final int sign_up_order_type_hold_position=2131823429;
    static public final int sign_up_order_type_stop_loss=2131823430;
    static public final int sign_up_order_type_take_profit=2131823431;
    static public final int sign_up_origin_of_funds;
    static public final int sign_up_origin_of_funds_spinner_title=2131823433;
    static public final int sign_up_other_specify=2131823434;
    static public final int sign_up_per=2131823435;
    static public final int sign_up_personal_info_desc_title=2131823436;
    static public final int sign_up_personal_info_screen;
    static public final int sign_up_politically_active_person=2131823438;
    static public final int sign_up_profession;
    static public final int sign_up_professional_information_screen;
    static public final int sign_up_promotion_code=2131823441;
    static public final int sign_up_purpose_and_nature_of_your_tr;
    static public final int sign_up_purpose_for_registration=2131823443;
    static public final int sign_up_qualification_level_multi=2131823444;
    static public final int sign_up_qualification_level_title=2131823445;
    static public final int sign_up_quiz_screen;
    static public final int sign_up_reason_for_account;
    static public final int sign_up_referral_code_expandable_message;
    static public final int sign_up_referral_code_hint=2131823449;
    static public final int sign_up_registration_screen=2131823450;
    static public final int sign_up_regulation_desc_title=2131823451;
    static public final int sign_up_risk;
    static public final int sign_up_risk_title=2131823453;
    static public final int sign_up_score_information_message=2131823454;
    static public final int sign_up_security_answer=2131823455;
    static public final int sign_up_security_question;
    static public final int sign_up_security_question_answer;
    static public final int sign_up_shares_trade_experience=2131823458;
    /**
     * This group uses the same five suffixes as the feature_trade_experience rows, at an offset of
     * 100. For example, sign_up_shares_trade_experience_never is 2131823460 and
     * sign_up_feature_trade_experience_never is 2131823360.
     */
    static public final int sign_up_shares_trade_experience_25_100=2131823459;
    static public final int sign_up_shares_trade_experience_never=2131823460;
    static public final int sign_up_shares_trade_experience_over_100=2131823461;
    static public final int sign_up_shares_trade_experience_up_25=2131823462;
    static public final int sign_up_sms_verification;
    static public final int sign_up_sms_verification_button;
    static public final int sign_up_sms_verification_no_bonus;
    static public final int sign_up_sms_verification_simple=2131823466;
    static public final int sign_up_start_page_complete_profile=2131823467;
    static public final int sign_up_start_page_complete_profile_desc=2131823468;
    static public final int sign_up_start_page_need_info=2131823469;
    static public final int sign_up_start_page_need_info_desc=2131823470;
    /**
     * The three step names sit on consecutive values, 2131823471 to 2131823473. Step n is
     * therefore 2131823470 plus n, as long as no row is added between them.
     */
    static public final int sign_up_step_1_name=2131823471;
    static public final int sign_up_step_2_name=2131823472;
    static public final int sign_up_step_3_name=2131823473;
    static public final int sign_up_success_text=2131823474;
    static public final int sign_up_tax_information_disclaimer_crs=2131823475;
    static public final int sign_up_tax_information_screen;
    static public final int sign_up_taxable_in_us=2131823477;
    static public final int sign_up_taxable_in_use_learn_more;
    static public final int sign_up_text=2131823479;
    static public final int sign_up_they_are_complex_products;
    static public final int sign_up_tin_absence_no_tin_required_hint=2131823481;
    static public final int sign_up_tin_popup_description;
    static public final int sign_up_tin_popup_title;
    static public final int sign_up_title=2131823484;
    static public final int sign_up_total_volume_2years_question=2131823485;
    static public final int sign_up_trading_can_be_processed_via_demo;
    static public final int sign_up_trading_experience_screen;
    static public final int sign_up_trading_purposes=2131823488;
    static public final int sign_up_trading_purposes_intend_to_invest=2131823489;
    static public final int sign_up_trading_purposes_long_short_instruments=2131823490;
    static public final int sign_up_trading_purposes_multiple_instruments=2131823491;
    static public final int sign_up_trading_purposes_speculative=2131823492;
    static public final int sign_up_trading_volume_of_forex_cfd;
    static public final int sign_up_trading_volume_of_forex_cfd_question;
    static public final int sign_up_true;
    static public final int sign_up_type_of_trading_instrument=2131823496;
    static public final int sign_up_types_of_service_you_familiar;
    static public final int sign_up_university_name=2131823498;
    static public final int sign_up_validation_address_error;
    static public final int sign_up_validation_city_error;
    static public final int sign_up_validation_confirm_password_error;
    static public final int sign_up_validation_country_error=2131823502;
    static public final int sign_up_validation_email_error;
    static public final int sign_up_validation_empty_error;
    static public final int sign_up_validation_empty_spinner_error;
    static public final int sign_up_validation_field_of_education_error;
    static public final int sign_up_validation_income_source_error;
    static public final int sign_up_validation_industry_error;
    static public final int sign_up_validation_long_password_error;
    static public final int sign_up_validation_name_error;
    static public final int sign_up_validation_nature_of_transactions_error;
    static public final int sign_up_validation_new_password_error;
    static public final int sign_up_validation_password_error;
    static public final int sign_up_validation_phone_error;
    static public final int sign_up_validation_policy_error;
    static public final int sign_up_validation_promo_code_size_error;
    static public final int sign_up_validation_registration_reason_error;
    static public final int sign_up_validation_risks_error;
    static public final int sign_up_validation_security_answer_error=2131823519;
    static public final int sign_up_validation_server_error=2131823520;
    static public final int sign_up_validation_short_password_error;
    static public final int sign_up_validation_zip_error;
    static public final int sign_up_volatility_is_when_markets_fluctuates=2131823523;
    static public final int sign_up_what_amount_do_you_intend;
    static public final int sign_up_what_can_you_do_to_avoid_margin_stop=2131823525;
    static public final int sign_up_what_does_cfd_stand_for=2131823526;
    static public final int sign_up_what_happen_for_apple_cfd=2131823527;
    static public final int sign_up_what_is_a_margin_call=2131823528;
    static public final int sign_up_what_is_level_of_education=2131823529;
    static public final int sign_up_what_is_max_amount_you_can_open=2131823530;
    static public final int sign_up_what_is_the_source_of_f;
    static public final int sign_up_what_is_typical_waiting_period=2131823532;
    static public final int sign_up_what_is_your_field_of_study=2131823533;
    static public final int sign_up_which_is_true_about_cfd_and_fx=2131823534;
    static public final int sign_up_will_move_in_same_direction;
    static public final int sign_up_will_move_in_the_opposite_direction;
    static public final int sign_up_will_not_be_affected;
    static public final int sign_up_yearly_invested_amount=2131823538;
    /**
     * The amount bands are also sorted by text. "1000_5000" and "5000_25000" come before
     * "less_1000", because digits sort ahead of letters, so ID order is not amount order.
     */
    static public final int sign_up_yearly_invested_amount_1000_5000=2131823539;
    static public final int sign_up_yearly_invested_amount_5000_25000=2131823540;
    static public final int sign_up_yearly_invested_amount_less_1000=2131823541;
    static public final int sign_up_yearly_invested_amount_never_invested=2131823542;
    static public final int sign_up_yearly_invested_amount_over_25000=2131823543;
    static public final int sign_up_you_do_not_need_any_prior_knowledge;
    static public final int sign_up_you_should_not_trading_without_underst_risks;
    static public final int sign_up_your_annual_income;
    static public final int sign_up_your_employment_status;
    static public final int sign_up_your_savings_and_investments;
    static public final int signup_congrats_message_bonus;
    static public final int signup_congrats_message_no_bonus;
    /**
     * The "signup_" rows follow all "sign_up_" rows because the underscore sorts ahead of the
     * letter u. The order is by character code throughout the list.
     */
    static public final int signup_countries_of_activities=2131823551;
    static public final int signup_country_of_second_tin;
    static public final int signup_i_have_more_tin=2131823553;
    static public final int signup_nino;
    static public final int signup_payment_method_for_funds=2131823555;
    static public final int signup_please_specify_reason;
    static public final int signup_politically_exposed_person_state=2131823557;
    static public final int signup_politically_exposed_person_state_title;
    static public final int signup_position_academic;
    static public final int signup_position_administrator;
    static public final int signup_position_auditor;
    static public final int signup_position_bookkeeper;
    static public final int signup_position_consultant;
    static public final int signup_position_doctor;
    static public final int signup_position_exec;
    static public final int signup_position_in_organization=2131823566;
    static public final int signup_position_lawyer;
    static public final int signup_position_manager;
    static public final int signup_position_not_working;
    static public final int signup_position_nurse;
    static public final int signup_position_other;
    static public final int signup_position_sales;
    static public final int signup_position_teacher;
    static public final int signup_provide_second_tin;
    static public final int signup_provide_tin;
    static public final int signup_source_of_income_for_trading=2131823576;
    static public final int signup_tin;
    static public final int signup_tin_reason_not_issue;
    static public final int signup_tin_reason_not_relevant;
    static public final int signup_tin_reason_not_required;
    static public final int signup_tin_reason_not_taxable;
    static public final int signup_tin_reason_other;
    static public final int signup_tin_reason_unable_to_obtain;
    /**
     * The 2131823584 here and the 2131823576 eight rows up confirm that the unvalued rows in
     * between are counted, one each.
     */
    static public final int signup_us_citizen=2131823584;
    static public final int skip=2131823585;
    static public final int sms_notification_description;
    static public final int sms_verification_bonus_title;
    static public final int sms_verification_checkbox_title=2131823588;
    static public final int sms_verification_code_dialog_text;
    static public final int sms_verification_code_dialog_title;
    static public final int sms_verification_digits_not_eligible_title;
    static public final int sms_verification_digits_title=2131823592;
    static public final int sms_verification_empty_code;
    static public final int sms_verification_hint_country_code=2131823594;
    static public final int sms_verification_hint_digits=2131823595;
    static public final int sms_verification_hint_digits_not_eligible;
    static public final int sms_verification_hint_phone=2131823597;
    static public final int sms_verification_personal_info=2131823598;
    static public final int sms_verification_phone_not_eligible_title;
    static public final int sms_verification_phone_title=2131823600;
    static public final int sms_verification_send_code=2131823601;
    static public final int sms_verification_send_code_via_call=2131823602;
    static public final int sms_verification_sms_dialog_text;
    static public final int sms_verification_sms_dialog_title;
    /**
     * Names are used as they stand. A corrected spelling would be a different constant with a
     * different position in the order.
     */
    static public final int sms_verification_sumbit=2131823605;
    static public final int sms_verification_title;
    static public final int sms_verification_title_no_bonus;
    static public final int social_login_apple=2131823608;
    static public final int sold=2131823609;
    static public final int spanish_regulation_check_box_text=2131823610;
    /**
     * The spanish_regulation rows form one unbroken block from 2131823610 to 2131823624. Every row
     * in it has a value, so each name is exactly one more than the name above.
     */
    static public final int spanish_regulation_copy_button_title=2131823611;
    static public final int spanish_regulation_high_score_existing_text=2131823612;
    static public final int spanish_regulation_high_score_existing_user_confirmation=2131823613;
    static public final int spanish_regulation_high_score_existing_user_confirmation_header=2131823614;
    static public final int spanish_regulation_high_score_new_user_confirmation=2131823615;
    /**
     * Each confirmation text and its "_header" row are neighbours one apart. Exchanging the two
     * names still compiles and shows the other string.
     */
    static public final int spanish_regulation_high_score_new_user_confirmation_header=2131823616;
    static public final int spanish_regulation_high_score_new_user_text=2131823617;
    static public final int spanish_regulation_medium_score_existing_text=2131823618;
    static public final int spanish_regulation_medium_score_existing_user_confirmation=2131823619;
    static public final int spanish_regulation_medium_score_existing_user_confirmation_header=2131823620;
    static public final int spanish_regulation_medium_score_new_user_confirmation=2131823621;
    static public final int spanish_regulation_medium_score_new_user_confirmation_header=2131823622;
    static public final int spanish_regulation_medium_score_new_user_text=2131823623;
    static public final int spanish_regulation_reject_text=2131823624;
    static public final int special_offers;
    static public final int special_offers_tc=2131823626;
    static public final int spread_rebate;
    static public final int sta_low_scored_user_trade_s_popup;
    static public final int standalone_provider;
    static public final int standalone_server_selector_prod_url;
    static public final int standalone_server_selector_qa_url;
    static public final int start_trading;
    /**
     * The suggest rows sort as deposit, eligible_deposit, eligible_sms_deposit, eligible_trade,
     * eligible_trade_sms, trade. Variants that read alike are separated by other entries, not
     * paired.
     */
    static public final int state_machine_confirmation_register_suggest_deposit=2131823633;
    static public final int state_machine_confirmation_register_suggest_eligible_deposit=2131823634;
    static public final int state_machine_confirmation_register_suggest_eligible_sms_deposit=2131823635;
    static public final int state_machine_confirmation_register_suggest_eligible_trade=2131823636;
    static public final int state_machine_confirmation_register_suggest_eligible_trade_sms=2131823637;
    static public final int state_machine_confirmation_register_suggest_trade=2131823638;
    static public final int state_machine_confirmation_register_title=2131823639;
    static public final int state_machine_dialog_deposit=2131823640;
    static public final int state_machine_dialog_full_registration=2131823641;
    static public final int statistics_analysis_and_opinions=2131823642;
    static public final int statistics_available_out_of_trading_hours=2131823643;
    static public final int statistics_bearish_trend=2131823644;
    static public final int statistics_bearish_trend_value;
    static public final int statistics_blend_details=2131823646;
    static public final int statistics_blend_details_tooltip=2131823647;
    static public final int statistics_blend_label_decimal;
    static public final int statistics_blend_label_no_decimal;
    static public final int statistics_bullish_trend=2131823650;
    static public final int statistics_bullish_trend_value;
    static public final int statistics_close_quotes=2131823652;
    static public final int statistics_current_trading_hours=2131823653;
    static public final int statistics_daily_change=2131823654;
    static public final int statistics_daily_change_tooltip=2131823655;
    static public final int statistics_header=2131823656;
    static public final int statistics_high_quotes=2131823657;
    static public final int statistics_leverage=2131823658;
    static public final int statistics_low_quotes=2131823659;
    static public final int statistics_net_change=2131823660;
    static public final int statistics_next_trading_hours=2131823661;
    static public final int statistics_open_quotes=2131823662;
    static public final int statistics_percent_change=2131823663;
    static public final int statistics_traders_trend=2131823664;
    static public final int statistics_traders_trend_tooltip=2131823665;
    static public final int statistics_trading_conditions=2131823666;
    static public final int statistics_trading_hours=2131823667;
    static public final int statistics_trading_status=2131823668;
    static public final int status_bar_notification_info_overflow=2131823669;
    static public final int stop=2131823670;
    /**
     * "stopLoss" sorts ahead of "stop_loss" because a capital L has a lower character code than
     * the underscore. A new name has to follow this byte order to keep the run consistent.
     */
    static public final int stopLoss_checkbox_text=2131823671;
    static public final int stop_loss_amount=2131823672;
    static public final int stop_loss_price=2131823673;
    static public final int stop_loss_short=2131823674;
    static public final int submit=2131823675;
    static public final int submit_hint=2131823676;
    static public final int support_menu_item_title;
    /**
     * switch_off sits one below switch_on only because "off" sorts before "on". Neither value
     * carries any on or off meaning.
     */
    static public final int switch_off=2131823678;
    static public final int switch_on=2131823679;
    static public final int switch_to_demo;
    static public final int switch_to_demo_message;
    static public final int switch_to_real;
    static public final int switch_to_real_deposit_popup_body;
    static public final int switch_to_real_deposit_popup_bonus_body;
    static public final int switch_to_real_deposit_popup_button;
    static public final int switch_to_real_deposit_popup_title;
    static public final int switch_to_real_full_reg_popup_body=2131823687;
    static public final int switch_to_real_full_reg_popup_bonus_body;
    static public final int switch_to_real_full_reg_popup_button;
    static public final int switch_to_real_full_reg_popup_title;
    static public final int switch_to_real_message;
    static public final int switch_to_real_verify_account_popup_body;
    static public final int switch_to_real_verify_account_popup_bonus_body;
    static public final int switch_to_real_verify_account_popup_button;
    static public final int switch_to_real_verify_account_popup_title;
    static public final int switch_to_real_verify_your_phone_popup_body;
    static public final int switch_to_real_verify_your_phone_popup_bonus_body;
    static public final int switch_to_real_verify_your_phone_popup_title;
    static public final int symbols_item=2131823699;
    /**
     * The singular and plural names are separate entries one apart. A dropped or added "s" still
     * compiles and selects the neighbouring string.
     */
    static public final int symbols_items=2131823700;
    static public final int t_p=2131823701;
    static public final int tab_ask_text=2131823702;
    static public final int tab_bid_text=2131823703;
    static public final int tab_blends=2131823704;
    static public final int tab_bonds=2131823705;
    static public final int tab_chart=2131823706;
    static public final int tab_chart_text=2131823707;
    static public final int tab_commentary_news=2131823708;
    static public final int tab_commodity=2131823709;
    static public final int tab_commodity_energy=2131823710;
    static public final int tab_commodity_metals=2131823711;
    static public final int tab_commodity_primary=2131823712;
    static public final int tab_commodity_softs=2131823713;
    static public final int tab_create_new_account;
    static public final int tab_crypto=2131823715;
    static public final int tab_currency=2131823716;
    static public final int tab_currency_crypto=2131823717;
    static public final int tab_currency_exotic=2131823718;
    /**
     * tab_currency_exotic and tab_currency_exotics are distinct constants, 2131823718 and
     * 2131823719. Using one name for the other raises no error and shows a different text.
     */
    static public final int tab_currency_exotics=2131823719;
    static public final int tab_currency_major=2131823720;
    static public final int tab_currency_minor=2131823721;
    static public final int tab_currency_primary=2131823722;
    static public final int tab_currency_virtual=2131823723;
    static public final int tab_details=2131823724;
    static public final int tab_energy=2131823725;
    static public final int tab_etfs=2131823726;
    static public final int tab_featured=2131823727;
    static public final int tab_financial_news=2131823728;
    static public final int tab_funds_transfer;
    static public final int tab_index=2131823730;
    static public final int tab_index_futures=2131823731;
    static public final int tab_index_primary=2131823732;
    static public final int tab_manage_accounts;
    static public final int tab_metal=2131823734;
    static public final int tab_portfolios=2131823735;
    static public final int tab_shares=2131823736;
    /**
     * The run ends at 2131823737, which is 413 above 2131823324, matching the 413 rows from the
     * first entry to this one.
     */
    static public final int tab_shares_global=2131823737;
}

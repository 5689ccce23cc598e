/*
 * Shows an investor-application questionnaire of eight yes/no questions and submits the
 * application only when every question is answered yes. Each question has a pair of image views
 * that act as checkboxes that exclude each other, with their state kept in two sets of flags:
 * appcoveyesN for the yes box and appcoveN for the no box. onViewClicked updates those flags and
 * images on each tap. For the commit button it checks the flags and either shows a toast or asks
 * ApplyForInvestorsManager to send the request for the stored user id. The activity listens on the
 * default EventBus and closes itself 1300 ms after a success event for this request.
 */
package com.zenlezo.tafenshop.ui;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.ui.manager.ApplyForInvestorsManager;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ApplyForInvestorsActivity extends BaseActivity {

    /**
     * TAG is passed to the ApplyForInvestorsManager constructor in initData, so renaming it
     * changes what the manager receives, not just a label.
     */
    private static final String TAG = "ApplyForInvestorsActivity";

    /**
     * Filled by ButterKnife.inject in initView, where the view at R.id.head_title is cast to
     * ActivityTitleView; it stays null before that call.
     */
    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;

    /**
     * Yes/no image pairs for the eight questions. Each one is injected and routed to
     * onViewClicked, and its drawable switches between checkbox_yes when selected and checkbox_no
     * when not, for yes and no boxes alike.
     */
    @InjectView(R.id.appcove_checkbox_yes1)
    ImageView appcoveCheckboxYes1;
    @InjectView(R.id.appcove_checkbox_no1)
    ImageView appcoveCheckboxNo1;
    @InjectView(R.id.appcove_checkbox_yes2)
    ImageView appcoveCheckboxYes2;
    @InjectView(R.id.appcove_checkbox_no2)
    ImageView appcoveCheckboxNo2;
    @InjectView(R.id.appcove_checkbox_yes3)
    ImageView appcoveCheckboxYes3;
    @InjectView(R.id.appcove_checkbox_no3)
    ImageView appcoveCheckboxNo3;
    @InjectView(R.id.appcove_checkbox_yes4)
    ImageView appcoveCheckboxYes4;
    @InjectView(R.id.appcove_checkbox_no4)
    ImageView appcoveCheckboxNo4;
    @InjectView(R.id.appcove_checkbox_yes5)
    ImageView appcoveCheckboxYes5;
    @InjectView(R.id.appcove_checkbox_no5)
    ImageView appcoveCheckboxNo5;
    @InjectView(R.id.appcove_checkbox_yes6)
    ImageView appcoveCheckboxYes6;
    @InjectView(R.id.appcove_checkbox_no6)
    ImageView appcoveCheckboxNo6;
    @InjectView(R.id.appcove_checkbox_yes7)
    ImageView appcoveCheckboxYes7;
    @InjectView(R.id.appcove_checkbox_no7)
    ImageView appcoveCheckboxNo7;
    @InjectView(R.id.appcove_checkbox_yes8)
    ImageView appcoveCheckboxYes8;
    @InjectView(R.id.appcove_checkbox_no8)
    ImageView appcoveCheckboxNo8;
    /**
     * Injected like the boxes and routed to the same onViewClicked, where its case runs the
     * validation and the submission.
     */
    @InjectView(R.id.button_commit)
    Button buttonCommit;

    /**
     * Created in initData, so it is null until initView has run; the commit branch of
     * onViewClicked calls it without a null check.
     */
    ApplyForInvestorsManager applyForInvestorsManager;
    /**
     * Read from SPUtil under the key "user_id" in initData and passed unchanged to the server
     * request; this code does not check it for null or empty.
     */
    private String userId;

    /**
     * True when the no box of question N is selected. Together with appcoveyesN it encodes three
     * states per question: neither selected (both false), yes selected, or no selected. The click
     * handler never lets both be true at once, and both start false.
     */
    boolean appcove1 = false;
    boolean appcove2 = false;
    boolean appcove3 = false;
    boolean appcove4 = false;
    boolean appcove5 = false;
    boolean appcove6 = false;
    boolean appcove7 = false;
    boolean appcove8 = false;

    /**
     * True when the yes box of question N is selected; the appcoveN flags describe the shared
     * state rules.
     */
    boolean appcoveyes1 = false;
    boolean appcoveyes2 = false;
    boolean appcoveyes3 = false;
    boolean appcoveyes4 = false;
    boolean appcoveyes5 = false;
    boolean appcoveyes6 = false;
    boolean appcoveyes7 = false;
    boolean appcoveyes8 = false;


    /**
     * The default bus is registered in initView and unregistered in onDestroy, and onEvent
     * receives MyEvents only between those two calls.
     */
    protected EventBus eventBus = EventBus.getDefault();
    /**
     * Built in initData with this activity and handed to the manager's constructor, so the manager
     * and this screen share one dialog instance.
     */
    PromptDialog promptDialog = null;

    @Override
    protected int getLayoutId() {
        // The layout must contain every id bound above, because each lookup is required and fails
        // when the id is missing.
        return R.layout.activity_apply_for_investors;
    }

    @Override
    protected void initView() {
        // Injection has to come first: every annotated field, including headTitle used in
        // setListener and the boxes used in onViewClicked, stays null until this call fills it.
        ButterKnife.inject(this);
        // This registration pairs with the unregister in onDestroy. EventBus rejects registering
        // the same instance twice, so initView must run only once per activity instance.
        eventBus.register(this);

        // initData is called from here, so the manager, the dialog and userId exist as soon as the
        // views do.
        initData();

    }

    @Override
    protected void initData() {
        userId = SPUtil.getString("user_id");
        promptDialog = new PromptDialog(this);
        applyForInvestorsManager = new ApplyForInvestorsManager(TAG, this, promptDialog);
    }

    /**
     * Needs headTitle already injected by initView, otherwise the call below hits a null
     * reference. The return control only finishes the activity; it submits nothing and keeps none
     * of the selected answers.
     */
    @Override
    protected void setListener() {
        // 点击事件监听
        headTitle.setReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }




    /**
     * One handler serves all seventeen clickable views. For each question the two boxes behave
     * like radio buttons that can also be cleared: tapping the unselected box moves the selection
     * to it, and tapping the selected box clears it. Example for question 1, starting with neither
     * selected: tap yes gives appcoveyes1 true; tap no gives appcoveyes1 false and appcove1 true;
     * tap no again gives appcove1 false, both clear.
     */
    @OnClick({R.id.appcove_checkbox_yes1, R.id.appcove_checkbox_no1, R.id.appcove_checkbox_yes2, R.id.appcove_checkbox_no2, R.id.appcove_checkbox_yes3, R.id.appcove_checkbox_no3, R.id.appcove_checkbox_yes4, R.id.appcove_checkbox_no4, R.id.appcove_checkbox_yes5, R.id.appcove_checkbox_no5, R.id.appcove_checkbox_yes6, R.id.appcove_checkbox_no6, R.id.appcove_checkbox_yes7, R.id.appcove_checkbox_no7, R.id.appcove_checkbox_yes8, R.id.appcove_checkbox_no8, R.id.button_commit})
    public void onViewClicked(View view) {
        // An id outside the listed ones matches no case, so such a click changes nothing.
        switch (view.getId()) {
            // If the no box is currently selected, the selection moves to yes and the no image is
            // turned off first; otherwise yes is toggled on its own.
            case R.id.appcove_checkbox_yes1:
                if (appcove1) {
                    appcoveCheckboxNo1.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no));
                    appcove1 = false;

                    appcoveCheckboxYes1.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                    appcoveyes1 = true;
                } else {

                    // Reached only when no is not selected, so flipping yes on its own can never
                    // leave both boxes selected.
                    if (appcoveyes1) {
                        appcoveCheckboxYes1.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no));
                        appcoveyes1 = false;
                    } else {
                        appcoveCheckboxYes1.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                        appcoveyes1 = true;
                    }

                }
                break;
            // Mirror of the yes case: a selected yes is cleared before no is set; otherwise no is
            // toggled on its own.
            case R.id.appcove_checkbox_no1:
                if (appcoveyes1) {
                    appcoveCheckboxYes1.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no));
                    appcoveyes1 = false;

                    appcoveCheckboxNo1.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                    appcove1 = true;

                } else {
                    if (appcove1) {
                        appcoveCheckboxNo1.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no));
                        appcove1 = false;
                    } else {
                        appcoveCheckboxNo1.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                        appcove1 = true;
                    }
                }
                break;



            // Questions 2 through 8 repeat the question 1 logic with their own views and flags, so
            // a change to how one pair behaves has to be made in every copy.
            case R.id.appcove_checkbox_yes2:
                if (appcove2) {
                    appcoveCheckboxNo2.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no));
                    appcove2 = false;

                    appcoveCheckboxYes2.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                    appcoveyes2 = true;
                } else {

                    if (appcoveyes2) {
                        appcoveCheckboxYes2.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no));
                        appcoveyes2 = false;
                    } else {
                        appcoveCheckboxYes2.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                        appcoveyes2 = true;
                    }

                }
                break;
            case R.id.appcove_checkbox_no2:
                if (appcoveyes2) {
                    appcoveCheckboxYes2.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no));
                    appcoveyes2 = false;

                    appcoveCheckboxNo2.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                    appcove2 = true;

                } else {
                    if (appcove2) {
                        appcoveCheckboxNo2.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no));
                        appcove2 = false;
                    } else {
                        appcoveCheckboxNo2.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                        appcove2 = true;
                    }
                }
                break;


            case R.id.appcove_checkbox_yes3:
                if (appcove3) {
                    appcoveCheckboxNo3.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no));
                    appcove3 = false;

                    appcoveCheckboxYes3.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                    appcoveyes3 = true;
                } else {

                    if (appcoveyes3) {
                        appcoveCheckboxYes3.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no));
                        appcoveyes3 = false;
                    } else {
                        appcoveCheckboxYes3.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                        appcoveyes3 = true;
                    }

                }
                break;
            case R.id.appcove_checkbox_no3:
                if (appcoveyes3) {
                    appcoveCheckboxYes3.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no));
                    appcoveyes3 = false;

                    appcoveCheckboxNo3.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                    appcove3 = true;

                } else {
                    if (appcove3) {
                        appcoveCheckboxNo3.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no));
                        appcove3 = false;
                    } else {
                        appcoveCheckboxNo3.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                        appcove3 = true;
                    }
                }
                break;


            case R.id.appcove_checkbox_yes4:
                if (appcove4) {
                    appcoveCheckboxNo4.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no));
                    appcove4 = false;

                    appcoveCheckboxYes4.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                    appcoveyes4 = true;
                } else {

                    if (appcoveyes4) {
                        appcoveCheckboxYes4.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no));
                        appcoveyes4 = false;
                    } else {
                        appcoveCheckboxYes4.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                        appcoveyes4 = true;
                    }

                }
                break;
            case R.id.appcove_checkbox_no4:
                if (appcoveyes4) {
                    appcoveCheckboxYes4.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no));
                    appcoveyes4 = false;

                    appcoveCheckboxNo4.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                    appcove4 = true;

                } else {
                    if (appcove4) {
                        appcoveCheckboxNo4.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no));
                        appcove4 = false;
                    } else {
                        appcoveCheckboxNo4.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                        appcove4 = true;
                    }
                }
                break;


            case R.id.appcove_checkbox_yes5:
                if (appcove5) {
                    appcoveCheckboxNo5.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no));
                    appcove5 = false;

                    appcoveCheckboxYes5.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                    appcoveyes5 = true;
                } else {

                    if (appcoveyes5) {
                        appcoveCheckboxYes5.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no));
                        appcoveyes5 = false;
                    } else {
                        appcoveCheckboxYes5.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                        appcoveyes5 = true;
                    }

                }
                break;
            case R.id.appcove_checkbox_no5:
                if (appcoveyes5) {
                    appcoveCheckboxYes5.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no));
                    appcoveyes5 = false;

                    appcoveCheckboxNo5.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                    appcove5 = true;

                } else {
                    if (appcove5) {
                        appcoveCheckboxNo5.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no));
                        appcove5 = false;
                    } else {
                        appcoveCheckboxNo5.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                        appcove5 = true;
                    }
                }
                break;


            case R.id.appcove_checkbox_yes6:
                if (appcove6) {
                    appcoveCheckboxNo6.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no));
                    appcove6 = false;

                    appcoveCheckboxYes6.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                    appcoveyes6 = true;
                } else {

                    if (appcoveyes6) {
                        appcoveCheckboxYes6.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no));
                        appcoveyes6 = false;
                    } else {
                        appcoveCheckboxYes6.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                        appcoveyes6 = true;
                    }

                }
                break;
            case R.id.appcove_checkbox_no6:
                if (appcoveyes6) {
                    appcoveCheckboxYes6.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no));
                    appcoveyes6 = false;

                    appcoveCheckboxNo6.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                    appcove6 = true;

                } else {
                    if (appcove6) {
                        appcoveCheckboxNo6.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no));
                        appcove6 = false;
                    } else {
                        appcoveCheckboxNo6.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                        appcove6 = true;
                    }
                }
                break;


            case R.id.appcove_checkbox_yes7:
                if (appcove7) {
                    appcoveCheckboxNo7.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no));
                    appcove7 = false;

                    appcoveCheckboxYes7.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                    appcoveyes7 = true;
                } else {

                    if (appcoveyes7) {
                        appcoveCheckboxYes7.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no));
                        appcoveyes7 = false;
                    } else {
                        appcoveCheckboxYes7.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                        appcoveyes7 = true;
                    }

                }
                break;
            case R.id.appcove_checkbox_no7:
                if (appcoveyes7) {
                    appcoveCheckboxYes7.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no));
                    appcoveyes7 = false;

                    appcoveCheckboxNo7.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                    appcove7 = true;

                } else {
                    if (appcove7) {
                        appcoveCheckboxNo7.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no));
                        appcove7 = false;
                    } else {
                        appcoveCheckboxNo7.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                        appcove7 = true;
                    }
                }
                break;



            case R.id.appcove_checkbox_yes8:
                if (appcove8) {
                    appcoveCheckboxNo8.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no));
                    appcove8 = false;

                    appcoveCheckboxYes8.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                    appcoveyes8 = true;
                } else {

                    if (appcoveyes8) {
                        appcoveCheckboxYes8.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no));
                        appcoveyes8 = false;
                    } else {
                        appcoveCheckboxYes8.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                        appcoveyes8 = true;
                    }

                }
                break;
            case R.id.appcove_checkbox_no8:
                if (appcoveyes8) {
                    appcoveCheckboxYes8.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no));
                    appcoveyes8 = false;

                    appcoveCheckboxNo8.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                    appcove8 = true;

                } else {
                    if (appcove8) {
                        appcoveCheckboxNo8.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no));
                        appcove8 = false;
                    } else {
                        appcoveCheckboxNo8.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                        appcove8 = true;
                    }
                }
                break;


            // The submission rules run in order: first every question must have an answer, then
            // every answer must be yes.
            case R.id.button_commit:

                // 行为选项
                if ((!appcove1 && !appcoveyes1) ||(!appcove2 && !appcoveyes2)|| (!appcove3 && !appcoveyes3) ||
                        (!appcove4 && !appcoveyes4) ||(!appcove5 && !appcoveyes5)|| (!appcove6 && !appcoveyes6) ||
                        (!appcove7 && !appcoveyes7) ||(!appcove8 && !appcoveyes8)){
                    // Shown when at least one pair has neither box selected, for example question
                    // 3 left untouched while the other seven are answered. The toast asks the user
                    // to pick the application options, and nothing is sent.
                    ToastUtil.ShowToast("请选择申请投资人选项,谢谢配合");

                }
                else if ((!appcove1 && !appcove2) && (!appcove3) && (!appcove4) && (!appcove5) &&
                        (!appcove6) && (!appcove7) && (!appcove8)){

                    // Reached only when every question has an answer and no appcoveN flag is set,
                    // which means all eight answers are yes. The manager then sends the request
                    // for userId; this screen reacts to the outcome only in onEvent.
                    applyForInvestorsManager.getApplyForInvestorsServer(userId);
                }
                else {
                    // Any question answered no ends here, for example all eight answered with
                    // question 5 set to no. The toast says the application does not meet the
                    // requirements, and no request is made.
                    ToastUtil.ShowToast("您申请的资料未达到要求,申请不通过~");
                }

                break;
        }
    }


    /**
     * EventBus calls this for every posted MyEvents while the activity is registered. Only events
     * whose status_type is "APPLYFORINVESTORS" are handled; any other type matches no case and is
     * ignored.
     */
    @Subscribe
    public void onEvent(MyEvents event) {
        switch (event.status_type) {
            //投资人申请提交
            case "APPLYFORINVESTORS":
                // A status of 1 closes the screen after a 1300 ms delay, so it stays visible that
                // long before closing. Any other status leaves the activity open with the answers
                // unchanged, so the user can submit again.
                if (event.status == 1) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1300);
                }
                break;

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering here stops EventBus from delivering further onEvent calls to this
        // destroyed instance.
        eventBus.unregister(this);
    }
}

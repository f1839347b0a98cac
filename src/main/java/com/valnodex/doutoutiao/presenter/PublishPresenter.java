package com.valnodex.doutoutiao.presenter;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.model.bean.Comment;
import com.valnodex.doutoutiao.model.bean.VideoList;
import com.valnodex.doutoutiao.model.impl.PublishModelImpl;
import com.valnodex.doutoutiao.model.listener.OnPublishListener;
import com.valnodex.doutoutiao.model.listener.OnVideoListListener;
import com.valnodex.doutoutiao.model.listener.model.PublishModel;
import com.valnodex.doutoutiao.ui.activity.PublishVideoPlayActivity;
import com.valnodex.doutoutiao.view.IPublishView;
import com.nanchen.compresshelper.CompressHelper;

import java.util.List;

/**
 * Publishes photo news, a local video or a recorded video, and lists the device's videos.
 */
public class PublishPresenter implements OnPublishListener {

    private final IPublishView mView;
    private final PublishModel mModel = new PublishModelImpl();

    public PublishPresenter(IPublishView view) {
        mView = view;
    }

    /** Photo news: the images are compressed before they are sent. */
    public void publish(CompressHelper.Builder builder, String title, List<String> imgs, String lid, String content) {
        if (!refused(title, imgs.isEmpty() ? "请选择图片" : null, lid)) {
            mView.showProgressDialog();
            mModel.publish(builder, title, content, imgs, lid, this);
        }
    }

    /** A local video of the classify lid. */
    public void publish(String title, String lid, String videoPath) {
        if (!refused(title, videoPath == null ? "请选择视频" : null, lid)) {
            mView.showProgressDialog();
            mModel.publish(title, videoPath, lid, this);
        }
    }

    /** A recorded video ("wuli"), which has no classify. */
    public void publish(String title, String wuliPath) {
        if (!refused(title, null, "-")) {
            mView.showProgressDialog();
            mModel.publish(title, wuliPath, this);
        }
    }

    public void getVideoList(PublishVideoPlayActivity activity) {
        mModel.getVideoList(activity, new OnVideoListListener() {
            @Override
            public void isResponseSucceed(List<VideoList> videoLists) {
                mView.isResponseSucceed(videoLists);
            }

            @Override
            public void isResponseFailed() {
                mView.isResponseFailed();
            }
        });
    }

    /**
     * Tells the view what is missing: the title, the media (noMedia names it) or the classify; the
     * message "lid" opens the classify picker.
     */
    private boolean refused(String title, String noMedia, String lid) {
        String msg = title.isEmpty() ? "请输入标题" : noMedia != null ? noMedia : lid.isEmpty() ? "lid" : null;
        if (msg != null) {
            mView.msg(msg);
        }
        return msg != null;
    }

    @Override
    public void publishSucceed(Comment comment) {
        mView.publishSucceed();
        mView.hideProgressDialog(R.string.publish_succeed);
    }

    @Override
    public void publishFailed(String msg) {
        mView.publishFailed();
        mView.hideProgressDialog(msg);
    }

    @Override
    public void isNoLogin() {
        mView.isNoLogin();
    }
}

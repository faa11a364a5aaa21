/*
 * Lists tasks with their progress, their reward and a state button whose text, checked state and
 * enabled state come from the completed and drawn flags. setOnRewardClickListener hands a listener
 * to the base class through setClickListener. Each bind points the button at the inherited onClick
 * and stores the item's position in the button's tag.
 */
package task.adapter;

import androidx.databinding.DataBindingUtil;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.base.SimpleListAdapter;
import app.databinding.TaskItemBindingBase;

import com.dravoza.bosunmall.service.bean.s2c.GetTaskListResponse;
import com.wanshiruyi.zhshop.R;

import java.util.Locale;

public class TaskAdapter extends SimpleListAdapter<GetTaskListResponse.TaskData,
        SimpleListAdapter.BindingHolder<TaskItemBindingBase>> {

    public TaskAdapter(Context context) {
        super(context);
    }

    /**
     * 设置任务按钮（领取/去完成）的点击监听
     */
    public void setOnRewardClickListener(View.OnClickListener listener) {
        setClickListener(listener);
    }

    @Override
    public BindingHolder<TaskItemBindingBase> onCreateViewHolder(ViewGroup parent, int viewType) {
        TaskItemBindingBase binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.item_task, parent, false);

        return new BindingHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BindingHolder<TaskItemBindingBase> holder, int position) {
        GetTaskListResponse.TaskData mTask = getDataList().get(position);
        TaskItemBindingBase binding = holder.getBinding();

        // Shows the title followed by progress. A task titled X with progress 2 and quantity 5
        // gives "X进度(2/5)".
        binding.taskName.setText(String.format(Locale.CHINA, "%s进度(%d/%d)",
                mTask.getTitle(),
                mTask.getProgress(),
                mTask.getQuantity()));

        // Shows the reward number directly followed by its unit string.
        binding.taskPoint.setText(String.format(Locale.CHINA, "%d%s",
                mTask.getReward(), mTask.getRewardUnit()));

        binding.taskButton.setOnClickListener(v -> onClick(v));
        // Stores the position so a click handler can tell which task the button belongs to.
        binding.taskButton.setTag(position);

        // The button is disabled only when both flags are 1. With completed=1 and draw=0 it stays
        // enabled so the reward can be claimed.
        binding.taskButton.setEnabled(
                mTask.getIsCompleted() != 1 || mTask.getIsDraw() != 1);
        // The button is checked whenever the reward has not been drawn.
        binding.taskButton.setChecked(mTask.getIsDraw() != 1);
        // The text follows the same flags: not completed gives 去完成, completed but not drawn gives
        // 去领取, and both set gives 已完成.
        binding.taskButton.setText(mTask.getIsCompleted() == 1 ? (mTask.getIsDraw() == 1 ?
                "已完成" : "去领取") : "去完成");


    }

}

/*
 * Models a task-list reply: each TaskData has a title, a quantity, progress, a reward amount and
 * unit, two int flags and a user mission id. TaskData has a setter for every field, so callers can
 * update an entry in place after the list arrives.
 */
package com.dravoza.bosunmall.service.bean.s2c;

import com.dravoza.foundation.network.BaseResponse;

import java.util.List;

public class GetTaskListResponse extends BaseResponse {

    private List<TaskData> data;

    public List<TaskData> getData() {
        return data;
    }

    public static class TaskData {

        private String title;
        /**
         * quantity and progress are both ints; a caller that divides progress by quantity must
         * guard against quantity being 0.
         */
        private int quantity;
        private int progress;
        private int reward;
        private String reward_unit;
        /**
         * These flags are ints rather than booleans, so any numeric code fits, and an absent value
         * leaves 0.
         */
        private int is_draw;
        private int is_completed;
        /**
         * Kept as a String, so the id is passed on as text with no numeric parsing.
         */
        private String user_mission_id;

        public int getIsCompleted() {
            return is_completed;
        }

        public int getIsDraw() {
            return is_draw;
        }

        public int getProgress() {
            return progress;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getReward() {
            return reward;
        }

        public String getRewardUnit() {
            return reward_unit;
        }

        public String getTitle() {
            return title;
        }

        public String getUserMissionId() {
            return user_mission_id;
        }

        public void setIsCompleted(int is_completed) {
            this.is_completed = is_completed;
        }

        public void setIsDraw(int is_draw) {
            this.is_draw = is_draw;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public void setReward_unit(String reward_unit) {
            this.reward_unit = reward_unit;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserMissionId(String user_mission_id) {
            this.user_mission_id = user_mission_id;
        }
    }

}

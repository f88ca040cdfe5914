/*
 * Note record stored in the ORMLite table "note" and passed between Android components as a
 * Parcelable. Each note marks the text from start to end, is tagged with exam, material, subject
 * and group ids, and holds its color, note text, marked text and timestamps. The Parcel
 * constructor reads fields in the same order writeToParcel writes them, and copy duplicates every
 * field into a new instance.
 */
package com.pelvavex.student.mvp.ui.view.selectableTextView;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.table.DatabaseTable;
import com.j256.ormlite.field.DatabaseField;

/**
 * 笔记(标注)实体类
 */
@DatabaseTable(
        tableName = "note"
)
public class NoteBean implements Parcelable {
    /**
     * Android rebuilds instances through this public static CREATOR; its two required methods only
     * forward to the helper methods above them.
     */
    public static final Creator<NoteBean> CREATOR = new Parcelable.Creator<NoteBean>() {
        public NoteBean createNoteBean(Parcel source) {
            return new NoteBean(source);
        }

        public NoteBean[] newNoteBeanArray(int size) {
            return new NoteBean[size];
        }

        @Override
        public NoteBean createFromParcel(Parcel source) {
            return this.createNoteBean(source);
        }

        @Override
        public NoteBean[] newArray(int size) {
            return this.newNoteBeanArray(size);
        }
    };

    /**
     * id = true makes this the primary key, so each note needs its own id.
     */
    @DatabaseField(id = true)
    public String id = "";       //笔记ID

    @DatabaseField
    public long createTime;        //创建时间

    @DatabaseField
    public long updateTime;        //更新时间

    /**
     * The column names exam_id, material_id, subject_id and startIndex are the keys NoteRepository
     * filters and sorts on; renaming one means changing those queries too.
     */
    @DatabaseField(columnName = "exam_id")
    public long examId;  //笔记中的考试Id

    @DatabaseField(columnName = "material_id")
    public String materialId = "";   //笔记中的资料Id

    @DatabaseField
    public long groupId;         //笔记中的分组id

    @DatabaseField(columnName = "subject_id")
    public String subjectId = "";    //笔记中的科目Id

    @DatabaseField(columnName = "startIndex")
    public int start;       //笔记中开始下标


    @DatabaseField
    public int end;         //笔记中的结束下标

    @DatabaseField
    public int color;          //笔记中的颜色

    @DatabaseField
    public String noteContent = "";   //笔记内容

    @DatabaseField
    public String selectionContent = "";   //笔记所标注的原文

    public NoteBean() {
    }

    /**
     * Reads must match writeToParcel field for field, in order and type; changing one side alone
     * shifts every later value.
     */
    protected NoteBean(Parcel source) {
        this.id = source.readString();
        this.createTime = source.readLong();
        this.updateTime = source.readLong();
        this.examId = source.readLong();
        this.materialId = source.readString();
        this.groupId = source.readLong();
        this.subjectId = source.readString();
        this.start = source.readInt();
        this.end = source.readInt();
        this.color = source.readInt();
        this.noteContent = source.readString();
        this.selectionContent = source.readString();
    }

    /**
     * 浅拷贝
     */
    public NoteBean copy() {
        NoteBean note = new NoteBean();
        note.id = this.id;
        note.createTime = this.createTime;
        note.updateTime = this.updateTime;
        note.examId = this.examId;
        note.materialId = this.materialId;
        note.groupId = this.groupId;
        note.subjectId = this.subjectId;
        note.start = this.start;
        note.end = this.end;
        note.color = this.color;
        note.noteContent = this.noteContent;
        note.selectionContent = this.selectionContent;
        return note;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        dest.writeLong(this.examId);
        dest.writeString(this.materialId);
        dest.writeLong(this.groupId);
        dest.writeString(this.subjectId);
        dest.writeInt(this.start);
        dest.writeInt(this.end);
        dest.writeInt(this.color);
        dest.writeString(this.noteContent);
        dest.writeString(this.selectionContent);
    }
}

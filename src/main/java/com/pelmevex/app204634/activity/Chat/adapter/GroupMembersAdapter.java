/*
 * Lays out a group's member list as a search bar at position 0, one row per member, optional add
 * and remove rows, and a loading footer at the end. Which optional rows appear depends on mode, on
 * whether loadedCount has reached totalCount, and on how many members there are. The constructor
 * sets this first, and appendMembers works it out again each time members arrive. getItemViewType
 * derives each row's type from these flags and the count, onBindViewHolder shifts member positions
 * by one for the search bar, and the footer follows footerState, its retry tap going back through
 * the handler.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.GroupMemberAddActivity;
import com.pelmevex.app204634.activity.Chat.GroupMemberDeleteActivity;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.entity.chat.ContactsDetailEntity;
import com.cyrofen.base.util.AvatarLoader;

import java.util.ArrayList;
import java.util.List;

public class GroupMembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public int groupId;
    public Handler handler;
    /**
     * loadedCount and totalCount are compared to decide whether the add row is offered;
     * setLoadedCount updates the first without refreshing the list.
     */
    public int loadedCount;
    public int totalCount;
    /**
     * Holds the identity passed to the constructor; only 1 allows the add and remove rows.
     */
    public int mode;
    public List<ContactsDetailEntity> members;
    public LayoutInflater inflater;
    public boolean showRemoveButton;
    public boolean showAddButton;
    /**
     * TYPE_EMPTY is the code for ordinary member rows: the fallback in getItemViewType and the
     * default branch of onCreateViewHolder.
     */
    public static final int TYPE_EMPTY = 0;
    public static final int TYPE_ADD = 1;
    public static final int TYPE_REMOVE = 2;
    public static final int TYPE_SEARCH_BAR = 3;
    /**
     * The footer code sits apart from the small codes 0 to 3, so it cannot clash with them.
     */
    public static final int TYPE_FOOTER = 1203;
    /**
     * Starts at 1103, which updateFooter shows as the progress bar.
     */
    public int footerState = 1103;
    public SearchClickListener listener;


    public GroupMembersAdapter(Context context, int groupId, Handler handler, int identity, int loadedCount, int totalCount) {
        this.context = context;
        this.groupId = groupId;
        this.handler = handler;
        this.loadedCount = loadedCount;
        this.mode = identity;
        this.totalCount = totalCount;
        members = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        if (mode == 1) {
            showRemoveButton = true;
            showAddButton = true;
        } else {
            showRemoveButton = false;
            showAddButton = false;
        }

        // Once everything is loaded, for example 20 of 20, the add row is hidden even in mode 1.
        if (loadedCount >= totalCount) {
            showAddButton = false;
        }
    }

    /**
     * Empties the list without notifying the RecyclerView, so rows change on screen only at the
     * next notify call.
     */
    public void clear() {
        members.clear();
    }

    public List<ContactsDetailEntity> getData() {
        return members;
    }

    /**
     * Counts members, plus one each for the add and remove rows when shown, plus the search bar
     * and footer; 5 members with both buttons give 9.
     */
    @Override
    public int getItemCount() {
        int i;
        i = members.size();
        //add remove的个数可操作
        if (showAddButton) {
            i++;
        }
        if (showRemoveButton) {
            i++;
        }
        //搜索、footer两个item
        i += 2;
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_SEARCH_BAR;
        }
        // Positions are read from the end: the footer is last, then the remove row if shown,
        // otherwise the add row, and the add row moves one slot earlier only when both are shown.
        // With 5 members and both shown, position 6 is add, 7 remove and 8 footer, while 1 to 5
        // fall through to member rows.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }

        if (position == (getItemCount() - 2)) {
            if (showRemoveButton) {
                return TYPE_REMOVE;
            }
            if (showAddButton) {
                return TYPE_ADD;
            }
        } else if (position == (getItemCount() - 3)) {
            if (showRemoveButton && showAddButton) {
                return TYPE_ADD;
            }
        }
        return TYPE_EMPTY;
    }

    public void appendMembers(List<ContactsDetailEntity> data, int action) {
        // Null or empty input changes nothing, not even the button flags.
        if (data != null && data.size() > 0) {
            if (mode == 1) {
                // In mode 1, action 1 turns both rows on before the limits below apply; any other
                // action hides both.
                if (action == 1) {
                    showRemoveButton = true;
                    showAddButton = true;
                } else {
                    showRemoveButton = false;
                    showAddButton = false;
                }

                if (loadedCount >= totalCount) {
                    showAddButton = false;
                }

                // The remove row needs more than one member in total; appending 1 member to an
                // empty list leaves it hidden.
                if (members.size() + data.size() <= 1) {
                    showRemoveButton = false;
                }
            } else {
                showRemoveButton = false;
                showAddButton = false;
            }
            members.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void setFooterState(int state) {
        footerState = state;
        // Only the footer row is rebound, so updateFooter can apply the new state.
        notifyItemChanged(getItemCount() - 1);
    }

    public void setLoadedCount(int loadedCount) {
        this.loadedCount = loadedCount;
    }

    public void setListener(SearchClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows exactly one of the four footer views for states 1103 to 1106; any other state leaves
     * the views as they were.
     */
    public final void updateFooter(RecyclerView.ViewHolder holder) {
        FooterViewHolder footer = (FooterViewHolder) holder;
        switch (footerState) {
            case 1103:
                footer.progressBar.setVisibility(View.VISIBLE);
                footer.loadMoreText.setVisibility(View.GONE);
                footer.noMoreText.setVisibility(View.GONE);
                footer.retryText.setVisibility(View.GONE);
                break;
            case 1104:
                footer.progressBar.setVisibility(View.GONE);
                footer.loadMoreText.setVisibility(View.VISIBLE);
                footer.noMoreText.setVisibility(View.GONE);
                footer.retryText.setVisibility(View.GONE);
                break;
            case 1105:
                footer.loadMoreText.setVisibility(View.GONE);
                footer.progressBar.setVisibility(View.GONE);
                footer.noMoreText.setVisibility(View.VISIBLE);
                footer.retryText.setVisibility(View.GONE);
                break;
            case 1106:
                footer.loadMoreText.setVisibility(View.GONE);
                footer.progressBar.setVisibility(View.GONE);
                footer.noMoreText.setVisibility(View.GONE);
                footer.retryText.setVisibility(View.VISIBLE);
                // Tapping retry posts message 1103 to the handler; the footer itself changes only
                // when setFooterState is called again.
                footer.retryText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
            default:

        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddViewHolder) {
            ((AddViewHolder) holder).addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GroupMemberAddActivity.class);
                    intent.putExtra("groupId", groupId);
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof RemoveViewHolder) {
            ((RemoveViewHolder) holder).removeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GroupMemberDeleteActivity.class);
                    intent.putExtra("groupId", groupId);
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof MemberViewHolder) {
            final MemberViewHolder memberVH = (MemberViewHolder) holder;
            // Subtracts one for the search bar at position 0.
            final ContactsDetailEntity member = members.get(position - 1);
            memberVH.nameView.setText(member.getNickname());
            AvatarLoader.INSTANCE.loadAvatar(memberVH.avatarView, Uri.parse(member.getAvatar()));

            // The owner icon appears only when is_admin equals 1, and is hidden otherwise so a
            // recycled row does not keep it.
            if (member.getIs_admin() == 1) {
                memberVH.ownerIcon.setVisibility(View.VISIBLE);
            } else {
                memberVH.ownerIcon.setVisibility(View.GONE);
            }

            memberVH.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonHomeActivity.class);
                    // The uid is passed to the profile screen as a String extra.
                    intent.putExtra("uid", "" + member.getUid());
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            updateFooter(holder);
        } else if (holder instanceof SearchBarViewHolder) {
            ((SearchBarViewHolder) holder).searchBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap on the search bar does nothing.
                    if (listener != null) {
                        listener.onSearchClick();
                    }

                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ADD:
                View addView = inflater.inflate(R.layout.item_group_detail_add, parent, false);
                return new AddViewHolder(addView);
            case TYPE_REMOVE:
                View removeView = inflater.inflate(R.layout.item_group_detail_substract, parent, false);
                return new RemoveViewHolder(removeView);
            case TYPE_SEARCH_BAR:
                View searchView = inflater.inflate(R.layout.item_group_detail_top, parent, false);
                return new SearchBarViewHolder(searchView);
            case TYPE_FOOTER:
                View footer = inflater.inflate(R.layout.item_footer, parent, false);
                return new FooterViewHolder(footer);
            // Every type not matched above, TYPE_EMPTY in practice, inflates a member row.
            default:
                View view = inflater.inflate(R.layout.item_group_detail, parent, false);
                return new MemberViewHolder(view);
        }

    }

    public class MemberViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView nameView;
        public ImageView ownerIcon;

        public MemberViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.smv_avater);
            nameView = itemView.findViewById(R.id.tv_name);
            ownerIcon = itemView.findViewById(R.id.iv_group_owner);
        }
    }

    /**
     * Add and remove holders treat the whole row as the tap target.
     */
    public class AddViewHolder extends RecyclerView.ViewHolder {
        public View addView;

        public AddViewHolder(View itemView) {
            super(itemView);
            addView = itemView;
        }
    }

    public class RemoveViewHolder extends RecyclerView.ViewHolder {
        public View removeView;

        public RemoveViewHolder(View itemView) {
            super(itemView);
            removeView = itemView;
        }
    }

    public class SearchBarViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout searchBar;

        public SearchBarViewHolder(View itemView) {
            super(itemView);
            searchBar = itemView.findViewById(R.id.rl_search_bar);
        }
    }

    /**
     * The footer holder keeps all four state views so updateFooter can switch among them.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView noMoreText;
        public TextView retryText;
        public TextView loadMoreText;
        public LinearLayout footerLayout;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
            noMoreText = itemView.findViewById(R.id.tv_footer_nomore);
            retryText = itemView.findViewById(R.id.tv_footer_again);
            loadMoreText = itemView.findViewById(R.id.tv_footer_loadmore);
            footerLayout = itemView.findViewById(R.id.ll_footer);
        }
    }

    public interface SearchClickListener {
        void onSearchClick();
    }
}

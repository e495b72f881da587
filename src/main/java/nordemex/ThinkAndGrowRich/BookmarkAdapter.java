/*
 * Shows saved bookmarks by name in a RecyclerView and opens the reader at the one tapped. Each row
 * is inflated from bookmark_row, and its text view is bound to the matching Bookmark's name.
 * Tapping a title starts digital_1 with "creatorName1" set to "400", which digital_1 treats as
 * bookmark mode. The row's adapter position is sent as "bookmarknumber".
 */
package nordemex.ThinkAndGrowRich;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.BookmarkHolder>{

    /**
     * Held by reference as passed in, so changes made to this list elsewhere appear here after the
     * adapter is notified.
     */
    List<Bookmark> bookmarks;
    Context context;
    /**
     * Last tapped adapter position; it starts at 0 and is written only by the click listener.
     */
    private int selectedPosition=0;

    public BookmarkAdapter(Context context, List<Bookmark> bookmarks){
        this.context=context;
        this.bookmarks=bookmarks;
    }

    @Override
    public int getItemCount(){
        return bookmarks.size();
    }

    @Override
    public void onBindViewHolder(BookmarkHolder holder, int position){
        Bookmark bkmark = getBookmark(position);
        holder.titleView.setText(bkmark.getName());
    }

    @Override
    public BookmarkHolder onCreateViewHolder(ViewGroup parent, int viewType){
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View cView = layoutInflater.inflate(R.layout.bookmark_row,parent,false);

        BookmarkHolder bookmarkHolder = new BookmarkHolder(cView);
        return bookmarkHolder;
    }


    public Bookmark getBookmark(int position){
        // Throws IndexOutOfBoundsException for a position outside the list.
        return bookmarks.get(position);
    }

    public class BookmarkHolder extends RecyclerView.ViewHolder{
        TextView titleView;
        public BookmarkHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.name1);

            // Only the title text view listens for clicks, not the whole row.
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Zero-based; digital_1 adds 1 before reading keys, so the first row (position
                    // 0) opens "bookmark_position:1". Can be RecyclerView.NO_POSITION (-1) while a
                    // layout update is pending.
                    selectedPosition = getAdapterPosition();

                    Intent intent = new Intent(context, digital_1.class);
                    intent.putExtra("creatorName1","400");
                    intent.putExtra("bookmarknumber",selectedPosition);
                    context.startActivity(intent);
                }
            });
        }

    }

    public interface BookmarkListener{

    }

    public void setBookmarkListener(BookmarkListener bkmarkListener){

    }
}

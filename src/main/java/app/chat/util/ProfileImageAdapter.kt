/*
 * Lets the user pick one of twelve stock profile pictures from a RecyclerView grid. Rows only
 * appear after populatePositions, since the item count is the size of positions, which starts
 * empty. Each row shows the drawable at its own position and marks the selected one with a border
 * and a check mark. A tap stores the index and redraws all rows, and the owner reads the choice
 * through selectedIndex.
 */
package app.chat.util

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.base.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.OkHttp3Downloader
import de.hdodenhof.circleimageview.CircleImageView

class ProfileImageAdapter(private val activity: Activity) :
    RecyclerView.Adapter<ProfileImageAdapter.ProfileImageViewHolder>() {

    /**
     * Starts at 0, so the first picture is preselected; it is set only by a tap on a row.
     */
    var selectedIndex = 0
        private set
    /**
     * Same order as OpenChatAdapter's getProfileDrawable, so index k here is the picture that
     * adapter shows for a profile id with remainder k after division by 12.
     */
    private val profileImages = intArrayOf(
        R.drawable.open_chat_profile_1, R.drawable.open_chat_profile_2, R.drawable.open_chat_profile_3,
        R.drawable.open_chat_profile_4, R.drawable.open_chat_profile_5, R.drawable.open_chat_profile_6,
        R.drawable.open_chat_profile_7, R.drawable.open_chat_profile_8, R.drawable.open_chat_profile_9,
        R.drawable.open_chat_profile_10, R.drawable.open_chat_profile_11, R.drawable.open_chat_profile_12
    )
    private val positions = ArrayList<Int>()
    private val picasso: Picasso
    /**
     * Each call appends one entry per picture, so call it once; a second call would make the count
     * 24.
     */
    fun populatePositions() {
        for (i in profileImages.indices) {
            positions.add(i)
        }
        notifyDataSetChanged()
    }

    class ProfileImageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val profileImage: CircleImageView = itemView.findViewById(R.id.profile_image)
        val selectedMark: ImageView = itemView.findViewById(R.id.selected)
    }

    override fun onBindViewHolder(viewHolder: ProfileImageViewHolder, position: Int) {
        // The image comes from the adapter position directly; the values in positions are never
        // read.
        val request = picasso.load(profileImages[position])
        request.fit()
        request.centerCrop()
        request.into(viewHolder.profileImage)
        viewHolder.profileImage.setBorderWidth(if (position == selectedIndex) 10 else 0)
        viewHolder.selectedMark.visibility =
            if (position == selectedIndex) View.VISIBLE else View.GONE
        // The full redraw is what moves the border and check mark off the previously selected row.
        viewHolder.profileImage.setOnClickListener { selectedIndex = position; notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ProfileImageViewHolder {
        val context = viewGroup.context
        val inflater = LayoutInflater.from(context)
        val itemView = inflater.inflate(R.layout.profile_image_list_item, viewGroup, false)
        return ProfileImageViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return positions.size
    }

    /**
     * The adapter builds its own Picasso instance with an OkHttp downloader, and every row uses
     * it.
     */
    init {
        val builder = Picasso.Builder(activity)
        builder.downloader(OkHttp3Downloader(activity))
        picasso = builder.build()
    }
}

/*
 * Binds each profile in spots to a card inflated from item_spot. RecyclerView, here the card
 * stack, sizes the list through getItemCount, builds holders through onCreateViewHolder and fills
 * them through onBindViewHolder.
 */
package soldemex.freebrazilonlinedatingapps.braziliangirlschat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter of the card stack: one card per profile, with its picture, name, age and message.
 */
class CardStackAdapter(
    private val context: Context,
    var spots: List<Spot>
) : RecyclerView.Adapter<CardStackAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself; parent only
        // supplies the layout params.
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_spot, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val spot = spots[position]
        holder.name.text = spot.name
        // city carries the age text, which is shown beside the name.
        holder.city.text = spot.city
        holder.message.text = spot.message
        // url is a drawable resource id, so the picture is set from resources, not loaded.
        holder.image.setImageResource(spot.url)
    }

    override fun getItemCount(): Int = spots.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.item_name)
        val city: TextView = view.findViewById(R.id.item_city)
        val message: TextView = view.findViewById(R.id.item_message)
        val image: ImageView = view.findViewById(R.id.item_image)
    }
}

/*
 * Shows a RecyclerView list of hash-power packages priced in rubles, each a MainModel drawn by
 * PowerViewHolder. The adapter stores the list reference given to setItems and reports zero rows
 * while it is null. A tap on a card compares the current user's balance from App with the price.
 * If the balance is enough, it marks the model bought, redraws that row and passes price,
 * powersInHash and id to the MainAdapterCallback given at construction.
 */
package miner.power.monero.moneroserverpowerminer.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import code.junker.JunkProvider;

import java.util.List;

import miner.power.monero.moneroserverpowerminer.App;
import miner.power.monero.moneroserverpowerminer.R;
import miner.power.monero.moneroserverpowerminer.helper.Utility;

public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * This is the only view type. createModel stamps it on each model, and getItemViewType returns
     * it for any model.
     */
    public static final int TYPE_POWERS = 12;

    private MainAdapterCallback callback;
    private List<MainModel> items;

    /**
     * Plain mutable row data. The click handler flips isBought on this same object, so the object
     * must stay in items for the bought state to survive a rebind.
     */
    public static class MainModel {
        public int type;

        public int id;
        public float price;
        public int powersInHash;
        public String title;
        public String descr;
        public int color;

        public boolean isBought;


        /**
         * Only type is set; the other fields keep Java defaults (0, 0f, null, false) until the
         * caller fills them.
         */
        public static MainModel createModel() {
            MainModel mainModel = new MainModel();
            mainModel.type = TYPE_POWERS;
            return mainModel;

        }
    }

    public MainAdapter(MainAdapterCallback callback) {
        JunkProvider.f();
        this.callback = callback;
    }

    /**
     * Replaces the whole list by reference and redraws every row. Passing null shows an empty
     * list.
     */
    public void setItems(List<MainModel> items) {
        JunkProvider.f();
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Inserts below the first row, so the list must already hold at least one item: index 1 on an
     * empty list throws IndexOutOfBoundsException, and a null list throws NullPointerException.
     */
    public void addItem(MainModel item) {
        items.add(1, item);
        notifyItemInserted(1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_POWERS:
                return new PowerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.power_item, parent, false));
        }
        // Reached only for a viewType other than TYPE_POWERS, which getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_POWERS:
                ((PowerViewHolder) holder).bind(items.get(position));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every model type maps to TYPE_POWERS, so a model with type 0 still renders as a power
        // row.
        switch (items.get(position).type) {
            case TYPE_POWERS:
                return TYPE_POWERS;
        }
        return TYPE_POWERS;

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class PowerViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.card)
        protected CardView card;

        @BindView(R.id.tvTitle)
        protected TextView title;

        @BindView(R.id.tvDescr)
        protected TextView tvDescr;

        @BindView(R.id.llColorful)
        protected LinearLayout llColorful;

        @BindView(R.id.tvPrice)
        protected TextView tvPrice;

        @BindView(R.id.tvBought)
        protected TextView tvBought;


        @BindView(R.id.boughtOverlay)
        protected View boughtOverlay;


        @BindView(R.id.ivIcon)
        protected ImageView ivIcon;


        public PowerViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through PowerViewHolder's ViewBinding; bind relies on
            // them being non-null.
            ButterKnife.bind(this, itemView);
            JunkProvider.f();

        }

        @SuppressLint("SetTextI18n")
        public void bind(final MainModel model) {

            title.setText(model.title);
            tvDescr.setText(model.descr);
            llColorful.setBackgroundColor(model.color);
            tvPrice.setText(Utility.formatPrice(model.price, 5) + " Ruble");


            if (model.isBought) {
                boughtOverlay.setVisibility(View.VISIBLE);
                ivIcon.setVisibility(View.VISIBLE);
                tvBought.setVisibility(View.VISIBLE);

            } else {
                boughtOverlay.setVisibility(View.GONE);
                ivIcon.setVisibility(View.GONE);
                tvBought.setVisibility(View.GONE);
            }

            // Each bind replaces the earlier listener with one that captures this model, so a
            // recycled card acts on the row it now shows.
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A balance equal to the price is enough to buy. A row shown as bought is not
                    // bought again.
                    if (App.getCurrentUser().getBalance() < model.price) {
                        Toast.makeText(App.getContext(), R.string.not_enough_balance, Toast.LENGTH_LONG).show();
                    } else if (!model.isBought) {
                        // The model is marked before the callback runs, so a quick second tap
                        // reaches the isBought check and does nothing. notifyItemChanged rebinds
                        // the row so the overlay appears.
                        model.isBought = true;
                        notifyItemChanged(getAdapterPosition());
                        // The adapter does not lower the balance itself; the purchase is left to
                        // the callback.
                        callback.onBuyPowers(model.price, model.powersInHash, model.id);
                    }
                }
            });


        }
    }

    /**
     * Called at most once per model object while it stays marked bought.
     */
    public interface MainAdapterCallback {
        void onBuyPowers(float price, int powersInHash, int id);
    }
}

// Stand-in for Agora's sample-UI LoggerRecyclerView (published as no artifact): a RecyclerView that
// lists the log lines given to it, newest at the bottom, coloured by level (info white, warning
// yellow, error red) on a dark translucent panel so they read over any screen, and scrolls to each new line.
package io.agora.uikit.logger;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LoggerRecyclerView extends RecyclerView {
    private final List<String> lines = new ArrayList<>();
    private final List<Integer> colors = new ArrayList<>();

    public LoggerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoggerRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(0xE6000000);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                return new ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                TextView view = (TextView) holder.itemView;
                view.setText(lines.get(position));
                view.setTextColor(colors.get(position));
            }

            @Override
            public int getItemCount() {
                return lines.size();
            }
        });
    }

    public void logI(String message) {
        add(message, Color.WHITE);
    }

    public void logW(String message) {
        add(message, Color.YELLOW);
    }

    public void logE(String message) {
        add(message, Color.RED);
    }

    private void add(String message, int color) {
        lines.add(message);
        colors.add(color);
        getAdapter().notifyItemInserted(lines.size() - 1);
        scrollToPosition(lines.size() - 1);
    }
}

// Stand-in for Material's posted carousel task: kind 1 refreshes the carousel's keylines.
package tasks;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class PostedTask implements Runnable {
    public final int kind;
    public final CarouselLayoutManager carousel;

    public PostedTask(int kind, CarouselLayoutManager carousel) {
        this.kind = kind;
        this.carousel = carousel;
    }

    @Override
    public void run() {
        carousel.refreshKeylineState();
    }
}

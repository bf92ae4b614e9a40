package app.settings;

import java.util.List;

public final class Shortcut extends TaskFactory {

    public final int kind;

    public Shortcut(int kind, List list) {
        super(1, list);

        this.kind = kind;
    }

    @Override
    public Task createTask() {
        switch (this.kind) {
            case 0:
                return new ListTask(0, (List) this.items);
            case 1:
                return new IndexedTask(0, (List) this.items);
            case 2:
                return new ListTask(1, (List) this.items);
            case 3:
                return new IndexedTask(1, (List) this.items);
            case 4:
                return new IndexedTask(2, (List) this.items);
            case 5:
                return new GroupTask((List) this.items);
            default:
                return new ListTask(2, (List) this.items);
        }
    }

}

package common;

public final class SearchController {
}
